package bindings;

/**
 * A view binding (androidx.viewbinding.ViewBinding): getRoot() is the bound layout's root view.
 */
public interface BindingRoot extends androidx.viewbinding.ViewBinding {
}

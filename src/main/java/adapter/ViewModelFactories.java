package adapter;

/**
 * viewmodel.ViewModelFactories under the name these base classes import.
 */
public final class ViewModelFactories extends viewmodel.ViewModelFactories {
    private ViewModelFactories() {
    }
}

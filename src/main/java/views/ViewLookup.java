package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The child lookup of the view bindings (androidx.viewbinding.ViewBindings).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}

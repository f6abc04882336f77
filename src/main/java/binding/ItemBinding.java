/*
 * Wraps the inflated bottom-space row, which has no child views to bind, so the root is its only
 * content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.extended_parameter_bottom_space, written by hand: the empty row that ends the
 * extended-parameter list (ParameterSelection.Unselected, app.events.serialization.EventSerializer).
 */
public final class ItemBinding implements ViewBinding {
    private final View rootView;

    public ItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the row is attached below when asked, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.extended_parameter_bottom_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }
}

/*
 * Binds the EU-contact info bottom sheet's layout to a LinearLayout root, a MaterialButton and an
 * ImageView. inflate creates the view tree and hands it to bind, which either builds the binding
 * from found views or throws naming the absent one.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.bottom_sheet_about_eu_contact, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetAboutEuContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton button;
    public final ImageView icon;

    /**
     * The constructor does no lookups or checks, so code that calls it directly must pass non-null
     * views itself.
     */
    public BottomSheetAboutEuContactBinding(LinearLayout rootView, MaterialButton button, ImageView icon) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetAboutEuContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and then calling addView gives the same result as
     * attaching during inflation, and bind still receives the layout's own root.
     */
    public static BottomSheetAboutEuContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_about_eu_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetAboutEuContactBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order. If both views are missing, id holds R.id.button when
        // the block is left, and only that view is reported.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // Only reached after both lookups succeed, so every field of the returned binding is
            // non-null.
            return new BottomSheetAboutEuContactBinding((LinearLayout) rootView, button, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

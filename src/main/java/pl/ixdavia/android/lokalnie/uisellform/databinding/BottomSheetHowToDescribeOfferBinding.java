/*
 * Binds the describe-offer help bottom sheet: a LinearLayout root with a MaterialButton, an
 * ImageView and two TextViews. inflate produces the tree and passes it to bind, which checks four
 * ids in a fixed order and throws on the first one missing. Otherwise it returns a binding whose
 * fields are all set.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.bottom_sheet_how_to_describe_offer, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetHowToDescribeOfferBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton button;
    public final ImageView icon;
    /**
     * subItem2 and subItem3 are both TextViews. The constructor takes them positionally, so
     * swapping them in a call compiles and binds each to the other's view.
     */
    public final TextView subItem2;
    public final TextView subItem3;

    public BottomSheetHowToDescribeOfferBinding(LinearLayout rootView, MaterialButton button, ImageView icon, TextView subItem2, TextView subItem3) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.subItem2 = subItem2;
        this.subItem3 = subItem3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetHowToDescribeOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root view is created without being attached so that bind always sees the layout's own
     * root. If the parent were attached during inflation, the inflater would return the parent
     * instead.
     */
    public static BottomSheetHowToDescribeOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_how_to_describe_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetHowToDescribeOfferBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id unchanged. For example, if only subItem3 is
        // missing, the first three lookups pass and the error names subItem3.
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
            id = R.id.subItem2;
            TextView subItem2 = ViewBindings.findChildViewById(rootView, id);
            if (subItem2 == null) {
                break missingId;
            }
            id = R.id.subItem3;
            TextView subItem3 = ViewBindings.findChildViewById(rootView, id);
            if (subItem3 == null) {
                break missingId;
            }
            // The root is cast rather than searched, because findChildViewById only looks at the
            // root's descendants.
            return new BottomSheetHowToDescribeOfferBinding((LinearLayout) rootView, button, icon, subItem2, subItem3);
        }
        // Reached only through a break, so id always holds the id of a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the seller listing sorting layout to a holder of its LinearLayout root, a sorting button
 * and a total offer count text. bind requires both children below the root, checked in that order,
 * and throws a NullPointerException naming the first missing id. SellerListingFragmentBinding uses
 * it for its included sorting row, so that error can surface from the outer bind.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.seller_listing_sorting_layout, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class SortingLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both. Changes made through either
     * field affect the one view.
     */
    public final LinearLayout sortingLayout;
    public final MaterialButton sortingButton;
    public final TextView totalOfferCount;

    public SortingLayoutBinding(LinearLayout rootView, LinearLayout sortingLayout, MaterialButton sortingButton, TextView totalOfferCount) {
        this.rootView = rootView;
        this.sortingLayout = sortingLayout;
        this.sortingButton = sortingButton;
        this.totalOfferCount = totalOfferCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SortingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout's root. addView runs only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.seller_listing_sorting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortingLayoutBinding bind(View rootView) {
        // id holds the lookup in progress. If the button is found but the count is not, the break
        // leaves R.id.totalOfferCount for the message.
        int id;
        missingId: {
            id = R.id.sortingButton;
            MaterialButton sortingButton = ViewBindings.findChildViewById(rootView, id);
            if (sortingButton == null) {
                break missingId;
            }
            id = R.id.totalOfferCount;
            TextView totalOfferCount = ViewBindings.findChildViewById(rootView, id);
            if (totalOfferCount == null) {
                break missingId;
            }
            // The root is cast twice to LinearLayout. Any other root type throws
            // ClassCastException after both children were found.
            return new SortingLayoutBinding((LinearLayout) rootView, (LinearLayout) rootView, sortingButton, totalOfferCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

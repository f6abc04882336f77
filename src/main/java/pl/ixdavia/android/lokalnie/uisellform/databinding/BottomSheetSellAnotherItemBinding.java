/*
 * Binds the bottom sheet shown after an offer is submitted: three MaterialButtons under a
 * LinearLayout root. inflate creates the tree and bind fetches the buttons by id in a fixed order.
 * It returns the binding only if all three exist, and otherwise throws naming the first absent
 * one.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.bottom_sheet_sell_another_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetSellAnotherItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * All three fields share one type, so the compiler cannot catch a mix-up between them anywhere
     * they are passed positionally.
     */
    public final MaterialButton addOffer;
    public final MaterialButton goBackToMainScreen;
    public final MaterialButton goToMyOffers;

    /**
     * Argument order is addOffer, goBackToMainScreen, goToMyOffers. This must match the call at
     * the end of bind.
     */
    public BottomSheetSellAnotherItemBinding(LinearLayout rootView, MaterialButton addOffer, MaterialButton goBackToMainScreen, MaterialButton goToMyOffers) {
        this.rootView = rootView;
        this.addOffer = addOffer;
        this.goBackToMainScreen = goBackToMainScreen;
        this.goToMyOffers = goToMyOffers;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetSellAnotherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetSellAnotherItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent only provides layout params. If attachToParent is true, parent must not
        // be null, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_sell_another_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetSellAnotherItemBinding bind(View rootView) {
        int id;
        // The block exits on the first null lookup, with id still naming that button. If
        // goBackToMainScreen and goToMyOffers are both missing, only goBackToMainScreen is
        // reported.
        missingId: {
            id = R.id.addOffer;
            MaterialButton addOffer = ViewBindings.findChildViewById(rootView, id);
            if (addOffer == null) {
                break missingId;
            }
            id = R.id.goBackToMainScreen;
            MaterialButton goBackToMainScreen = ViewBindings.findChildViewById(rootView, id);
            if (goBackToMainScreen == null) {
                break missingId;
            }
            id = R.id.goToMyOffers;
            MaterialButton goToMyOffers = ViewBindings.findChildViewById(rootView, id);
            if (goToMyOffers == null) {
                break missingId;
            }
            // Passes the locals in the same order as the constructor's parameters; reordering
            // either side swaps button roles silently.
            return new BottomSheetSellAnotherItemBinding((LinearLayout) rootView, addOffer, goBackToMainScreen, goToMyOffers);
        }
        // id is definitely assigned here because every path into the block sets it before any
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives code for the offer-actions bottom sheet typed access to its close icon and five action
 * labels under a LinearLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up the six ids in order and returns an instance only if all are present; otherwise it
 * throws, naming the first id not found.
 */
package pl.ixdavia.android.lokalnie.uiselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.offer_actions_bottom_sheet, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class OfferActionsBottomSheetBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind casts the given root to LinearLayout. A layout whose root is
     * another type throws ClassCastException once the lookups have succeeded.
     */
    private final LinearLayout rootView;

    public final ImageView actionClose;
    public final TextView actionOfferDelete;
    public final TextView actionOfferEdit;
    public final TextView actionOfferEnd;
    public final TextView actionShowOffer;
    public final TextView actionSimilarOffer;

    /**
     * Does no lookups or null checks, so a caller building it directly must supply all six views
     * itself.
     */
    public OfferActionsBottomSheetBinding(LinearLayout rootView, ImageView actionClose, TextView actionOfferDelete, TextView actionOfferEdit, TextView actionOfferEnd, TextView actionShowOffer, TextView actionSimilarOffer) {
        this.rootView = rootView;
        this.actionClose = actionClose;
        this.actionOfferDelete = actionOfferDelete;
        this.actionOfferEdit = actionOfferEdit;
        this.actionOfferEnd = actionOfferEnd;
        this.actionShowOffer = actionShowOffer;
        this.actionSimilarOffer = actionSimilarOffer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OfferActionsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfferActionsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind receives the sheet's root, not the parent. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.offer_actions_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the inflated sheet root, because lookups search only its descendants. Passing one of
     * the child views leaves the actions outside it unfound and throws.
     */
    public static OfferActionsBottomSheetBinding bind(View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block to the shared error path below,
        // skipping construction.
        missingId: {
            id = R.id.actionClose;
            ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
            if (actionClose == null) {
                break missingId;
            }
            id = R.id.actionOfferDelete;
            TextView actionOfferDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferDelete == null) {
                break missingId;
            }
            id = R.id.actionOfferEdit;
            TextView actionOfferEdit = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferEdit == null) {
                break missingId;
            }
            id = R.id.actionOfferEnd;
            TextView actionOfferEnd = ViewBindings.findChildViewById(rootView, id);
            if (actionOfferEnd == null) {
                break missingId;
            }
            id = R.id.actionShowOffer;
            TextView actionShowOffer = ViewBindings.findChildViewById(rootView, id);
            if (actionShowOffer == null) {
                break missingId;
            }
            id = R.id.actionSimilarOffer;
            TextView actionSimilarOffer = ViewBindings.findChildViewById(rootView, id);
            if (actionSimilarOffer == null) {
                break missingId;
            }
            return new OfferActionsBottomSheetBinding((LinearLayout) rootView, actionClose, actionOfferDelete, actionOfferEdit, actionOfferEnd, actionShowOffer, actionSimilarOffer);
        }
        // Example: if actionOfferEnd is absent, actionClose, actionOfferDelete and actionOfferEdit
        // are found first. id then holds R.id.actionOfferEnd, and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

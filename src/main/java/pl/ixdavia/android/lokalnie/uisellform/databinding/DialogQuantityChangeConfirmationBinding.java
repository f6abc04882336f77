/*
 * Binds the quantity-change confirmation dialog: two MaterialButtons and a TextView under a
 * LinearLayout root. The inflate overloads funnel into bind, which looks up cancelButton,
 * confirmButton and message in that order. bind throws on the first missing one, so a returned
 * binding has every field set.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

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
 * View binding of R.layout.dialog_quantity_change_confirmation, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class DialogQuantityChangeConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView message;

    /**
     * cancelButton and confirmButton are both MaterialButtons and are passed by position. Swapping
     * them compiles and would attach the confirm handler to the cancel button.
     */
    public DialogQuantityChangeConfirmationBinding(LinearLayout rootView, MaterialButton cancelButton, MaterialButton confirmButton, TextView message) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogQuantityChangeConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogQuantityChangeConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is created unattached so that addView below attaches it at most once.
        View root = inflater.inflate(R.layout.dialog_quantity_change_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQuantityChangeConfirmationBinding bind(View rootView) {
        int id;
        // A break leaves the block with id set to the failing lookup. If confirmButton is missing,
        // cancelButton has already been found but is discarded, and the error names confirmButton.
        missingId: {
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            // Argument order follows the constructor: cancel, confirm, message.
            return new DialogQuantityChangeConfirmationBinding((LinearLayout) rootView, cancelButton, confirmButton, message);
        }
        // Only the first missing id is reported, so fixing the layout may reveal further missing
        // ids on the next run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the DialogZenreRixClose layout: two MaterialButtons and two TextViews under a LinearLayout
 * root. inflate builds the tree and hands it to bind, which resolves btnLeave, btnStay,
 * txtDescription and txtMessage in that order. bind either returns a complete binding or throws
 * naming the first absent view.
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
 * View binding of R.layout.dialog_zenre_rix_close, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class DialogZenreRixCloseBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton btnLeave;
    public final MaterialButton btnStay;
    public final TextView txtDescription;
    public final TextView txtMessage;

    /**
     * The parameters come in two same-typed pairs, the two buttons and the two texts. Swapping
     * either pair in a call compiles and silently binds the wrong views.
     */
    public DialogZenreRixCloseBinding(LinearLayout rootView, MaterialButton btnLeave, MaterialButton btnStay, TextView txtDescription, TextView txtMessage) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.btnStay = btnStay;
        this.txtDescription = txtDescription;
        this.txtMessage = txtMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogZenreRixCloseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogZenreRixCloseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_zenre_rix_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogZenreRixCloseBinding bind(View rootView) {
        int id;
        // Four lookups share one exit. For example, if txtDescription is absent, the buttons are
        // found, id becomes R.id.txtDescription, and the break skips txtMessage.
        missingId: {
            id = R.id.btnLeave;
            MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }
            id = R.id.btnStay;
            MaterialButton btnStay = ViewBindings.findChildViewById(rootView, id);
            if (btnStay == null) {
                break missingId;
            }
            id = R.id.txtDescription;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }
            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }
            // The cast applies to the root passed in, so bind fails with ClassCastException on a
            // tree whose root is another type, even if all four children exist.
            return new DialogZenreRixCloseBinding((LinearLayout) rootView, btnLeave, btnStay, txtDescription, txtMessage);
        }
        // Only reachable through a break, so id always holds the id of a child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

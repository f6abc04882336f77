/*
 * Binds the no-longer-valid-parameters dialog layout: a LinearLayout root holding one
 * MaterialButton. inflate builds the tree and bind checks for the single button, throwing with its
 * resource name if it is missing.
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
 * View binding of R.layout.dialog_no_longer_valid_parameters, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class DialogNoLongerValidParametersBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The only child view exposed; other views in the layout are not reachable through this
     * binding.
     */
    public final MaterialButton btnConfirm;

    public DialogNoLongerValidParametersBinding(LinearLayout rootView, MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogNoLongerValidParametersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNoLongerValidParametersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the dialog's own root, then attaches only if
        // asked.
        View root = inflater.inflate(R.layout.dialog_no_longer_valid_parameters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNoLongerValidParametersBinding bind(View rootView) {
        int id;
        // With one lookup, the labeled block just separates the success path from the error path;
        // a break always means btnConfirm is missing.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            return new DialogNoLongerValidParametersBinding((LinearLayout) rootView, btnConfirm);
        }
        // The name comes from the root's resources, so it resolves as long as the id belongs to
        // the package those resources cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

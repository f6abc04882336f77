/*
 * Binds the login placeholder layout to a typed holder of its root LinearLayout and its log-in
 * button. Both inflate overloads create the view and end in bind, which can also be called on a
 * view that already exists. bind builds the holder only when the button is found below the root.
 * Otherwise it throws a NullPointerException that names the button's resource id.
 */
package pl.ixdavia.android.lokalnie.uichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.login_placeholder, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class LoginPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton logInButton;

    public LoginPlaceholderBinding(LinearLayout rootView, MaterialButton logInButton) {
        this.rootView = rootView;
        this.logInButton = logInButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoginPlaceholderBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the layout attributes of the inflated root are not resolved
        // against any parent, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attachToRoot false, so the parent can supply
     * layout parameters while attaching stays under attachToParent's control. When attachToParent
     * is true, parent must be non-null, or addView throws.
     */
    public static LoginPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginPlaceholderBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the error path while id still
        // holds the id that failed.
        missingId: {
            id = R.id.logInButton;
            MaterialButton logInButton = ViewBindings.findChildViewById(rootView, id);
            if (logInButton == null) {
                break missingId;
            }
            return new LoginPlaceholderBinding((LinearLayout) rootView, logInButton);
        }
        // getResourceName turns the int id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

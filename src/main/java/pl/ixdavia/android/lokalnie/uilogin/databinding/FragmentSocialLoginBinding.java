/*
 * Gives typed access to the social login layout's root and its two MaterialButtons, one with id
 * facebookLoginButton and one with id googleLoginButton. The inflate overloads hand the inflated
 * root to bind. bind looks the buttons up in order and returns a binding only if both exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.fragment_social_login, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentSocialLoginBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton facebookLoginButton;
    public final MaterialButton googleLoginButton;

    public FragmentSocialLoginBinding(LinearLayout rootView, MaterialButton facebookLoginButton, MaterialButton googleLoginButton) {
        this.rootView = rootView;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSocialLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSocialLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_social_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSocialLoginBinding bind(View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the subtrees of the root's children, not the
        // root itself. Each null result breaks out of the block with id set to the id just tried.
        missingId: {
            id = R.id.facebookLoginButton;
            MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }
            // Reached only when the Facebook button was found. If the Google one is then missing,
            // id is R.id.googleLoginButton when the break leaves the block, and that is the name
            // in the message.
            id = R.id.googleLoginButton;
            MaterialButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginButton == null) {
                break missingId;
            }
            // The cast to LinearLayout throws ClassCastException if the layout's root has another
            // type.
            return new FragmentSocialLoginBinding((LinearLayout) rootView, facebookLoginButton, googleLoginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

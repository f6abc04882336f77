/*
 * Wraps the inflated login screen tree and holds direct references to its toolbar, three
 * FrameLayout form slots and the regulations TextView. A caller gets an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or from bind on a tree
 * it already has. bind resolves every id and throws on the first one not found. Only then does it
 * call the private constructor, so every field of a built instance is non-null.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uilogin.R;

/**
 * View binding of fragment_login.xml.
 */
public final class FragmentLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final FrameLayout loginFormOneClick;
    public final FrameLayout loginFormCredentials;
    public final FrameLayout loginFormSocial;
    public final TextView regulations;

    private FragmentLoginBinding(LinearLayout rootView, MaterialToolbar toolbar, FrameLayout loginFormOneClick, FrameLayout loginFormCredentials, FrameLayout loginFormSocial, TextView regulations) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loginFormOneClick = loginFormOneClick;
        this.loginFormCredentials = loginFormCredentials;
        this.loginFormSocial = loginFormSocial;
        this.regulations = regulations;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false, so the root's layout parameters are
     * built for that parent while the view stays detached. The view is added by hand only when
     * attachToParent is true, so parent must be non-null in that case. bind runs either way.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses View.findViewById, which also matches the root itself, and checks the ids in field
     * order. The first miss throws a NullPointerException naming the resource. For example, if the
     * toolbar and one-click slot are found but loginFormCredentials is not, the message ends with
     * id/loginFormCredentials.
     */
    public static FragmentLoginBinding bind(View rootView) {
        MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        FrameLayout loginFormOneClick = rootView.findViewById(R.id.loginFormOneClick);
        if (loginFormOneClick == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loginFormOneClick));
        }
        FrameLayout loginFormCredentials = rootView.findViewById(R.id.loginFormCredentials);
        if (loginFormCredentials == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loginFormCredentials));
        }
        FrameLayout loginFormSocial = rootView.findViewById(R.id.loginFormSocial);
        if (loginFormSocial == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loginFormSocial));
        }
        TextView regulations = rootView.findViewById(R.id.regulations);
        if (regulations == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.regulations));
        }
        // The cast throws ClassCastException if the tree's root is not a LinearLayout, and this
        // happens only after all five lookups have passed.
        return new FragmentLoginBinding((LinearLayout) rootView, toolbar, loginFormOneClick, loginFormCredentials, loginFormSocial, regulations);
    }
}

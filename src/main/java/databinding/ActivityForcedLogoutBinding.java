/*
 * Binds the forced-logout layout to its login and web-view buttons; both inflate overloads end in
 * bind, which finds the two buttons with findViewById and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of activity_forced_logout: the login button and the continue-in-web-view button.
 */
public final class ActivityForcedLogoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button forcedLoginLoginButton;
    public final Button forcedLoginWebviewButton;

    /**
     * Private, so instances come only from bind, after both buttons were found.
     */
    private ActivityForcedLogoutBinding(LinearLayout rootView, Button forcedLoginLoginButton, Button forcedLoginWebviewButton) {
        this.rootView = rootView;
        this.forcedLoginLoginButton = forcedLoginLoginButton;
        this.forcedLoginWebviewButton = forcedLoginWebviewButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityForcedLogoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForcedLogoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forced_logout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityForcedLogoutBinding bind(View rootView) {
        Button login = rootView.findViewById(R.id.forcedLoginLoginButton);
        Button webview = rootView.findViewById(R.id.forcedLoginWebviewButton);
        // Both lookups run before this check, and the message names only the layout, not which
        // button is absent.
        if (login == null || webview == null) {
            throw new NullPointerException("Missing required view in activity_forced_logout");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityForcedLogoutBinding((LinearLayout) rootView, login, webview);
    }
}

/*
 * Binds the login activity layout, taken from the uilogin module's R, to a holder of its
 * FrameLayout root and its progress bar. The constructor is private, so instances come only from
 * bind, either directly or through the inflate overloads.
 */
package pl.ixdavia.android.lokalnie.uilogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uilogin.R;

/**
 * View binding of activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar activityLoginProgress;

    private ActivityLoginBinding(FrameLayout rootView, ProgressBar activityLoginProgress) {
        this.rootView = rootView;
        this.activityLoginProgress = activityLoginProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so bind sees the layout's root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // View.findViewById also matches the root itself, unlike the child-only search in the
        // other bindings. A missing progress bar throws at once with its resource name.
        ProgressBar activityLoginProgress = rootView.findViewById(R.id.activityLoginProgress);
        if (activityLoginProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.activityLoginProgress));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new ActivityLoginBinding((FrameLayout) rootView, activityLoginProgress);
    }
}

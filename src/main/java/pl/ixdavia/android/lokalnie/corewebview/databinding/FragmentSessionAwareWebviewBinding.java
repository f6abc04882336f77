/*
 * Binds the session-aware web-view layout: a linear root with an error placeholder, a progress
 * bar, an optional toolbar and a NestedScrollWebView. Only the three-argument inflate exists, so
 * callers pass a parent and the attach flag. bind requires the placeholder, the progress bar and
 * the web view, in that order. It throws a NullPointerException naming the first one absent, and
 * looks the toolbar up without a check.
 */
package pl.ixdavia.android.lokalnie.corewebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.core.webview.presentation.NestedScrollWebView;
import pl.ixdavia.android.lokalnie.corewebview.R;

/**
 * View binding of R.layout.fragment_session_aware_webview, written by hand (the Maven build has no view-binding
 * generator): the views SessionAwareWebViewFragment reads, looked up by id (the toolbar may be absent).
 */
public final class FragmentSessionAwareWebviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout placeholderError;
    public final ProgressBar progress;
    /**
     * Null when the inflated layout has no toolbar view, so readers must check it before use.
     */
    @Nullable
    public final MaterialToolbar toolbar;
    public final NestedScrollWebView webView;

    public FragmentSessionAwareWebviewBinding(LinearLayout rootView, FrameLayout placeholderError, ProgressBar progress, @Nullable MaterialToolbar toolbar, NestedScrollWebView webView) {
        this.rootView = rootView;
        this.placeholderError = placeholderError;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and added afterwards, so bind receives the layout's own root rather than
     * the parent. parent must be non-null when attachToParent is true.
     */
    public static FragmentSessionAwareWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_session_aware_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionAwareWebviewBinding bind(View rootView) {
        int id;
        // id tracks only the required views, and the toolbar lookup never changes it. So a failure
        // message never names the toolbar.
        missingId: {
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // No null check and no id update here: a missing toolbar is stored as null instead of
            // ending the binding.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            id = R.id.webView;
            NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Reached with toolbar possibly null. The layout's top element must be a LinearLayout,
            // or the cast throws.
            return new FragmentSessionAwareWebviewBinding((LinearLayout) rootView, placeholderError, progress, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

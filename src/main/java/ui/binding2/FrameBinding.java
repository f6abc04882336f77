/*
 * Inflates the web_view_activity layout with no parent and wraps its FrameLayout root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a parent. The
        // cast requires the layout root to be a FrameLayout.
        return new FrameBinding((FrameLayout) inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.web_view_activity, null, false));
    }
}

/*
 * Binds the WelviTix layout: a frame root holding one ComposeView. inflate inflates the layout
 * unattached and adds it to the parent on request. bind looks up the ComposeView and throws a
 * NullPointerException with its resource name if it is absent.
 */
package pl.ixdavia.android.lokalnie.corecontentrestriction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.welvi_tix_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class WelviTixFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    public WelviTixFragmentBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WelviTixFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Adding after an unattached inflate
     * keeps the layout's own root for bind.
     */
    public static WelviTixFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.welvi_tix_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WelviTixFragmentBinding bind(View rootView) {
        int id;
        // With a single required view, the labeled block only routes a missing ComposeView to the
        // shared error path below.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // The root is cast to FrameLayout, so the layout's top element must be one.
            return new WelviTixFragmentBinding((FrameLayout) rootView, composeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

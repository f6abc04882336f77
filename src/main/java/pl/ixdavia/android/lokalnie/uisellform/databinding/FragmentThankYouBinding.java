/*
 * Gives screen code typed access to the thank-you layout: three buttons and a toolbar under a
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * four ids in a fixed order and builds an instance only when all are found; otherwise it throws
 * with the first missing id's name.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.fragment_thank_you, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentThankYouBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton button;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views without checks. Only bind guarantees that every field is non-null.
     */
    public FragmentThankYouBinding(CoordinatorLayout rootView, MaterialButton button, MaterialButton secondButton, MaterialButton thirdButton, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentThankYouBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentThankYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, which bind requires.
        // The parent still supplies LayoutParams, and a true attachToParent needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run button, secondButton, thirdButton, then toolbar, and only the first missing one
     * is reported. A layout lacking both secondButton and toolbar therefore reports secondButton.
     */
    public static FragmentThankYouBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.secondButton;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast to CoordinatorLayout happens only after all four lookups succeed. A root of
            // another type therefore surfaces as ClassCastException, not as the missing-view
            // message.
            return new FragmentThankYouBinding((CoordinatorLayout) rootView, button, secondButton, thirdButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

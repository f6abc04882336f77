/*
 * Binds the purchase success screen: a coordinator root, two navigation buttons, a title and a
 * toolbar. inflate inflates the layout unattached and adds it to the parent on request. It then
 * hands the view to bind, which looks each child up by id and builds the binding only when all
 * four are found. A missing view ends binding with a NullPointerException naming that view's
 * resource.
 */
package pl.ixdavia.android.lokalnie.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.success_buy_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class SuccessBuyFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton navigateToOrderButton;
    public final MaterialButton navigateToSearchButton;
    public final TextView successTitle;
    public final MaterialToolbar toolbar;

    public SuccessBuyFragmentBinding(CoordinatorLayout rootView, MaterialButton navigateToOrderButton, MaterialButton navigateToSearchButton, TextView successTitle, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.navigateToOrderButton = navigateToOrderButton;
        this.navigateToSearchButton = navigateToSearchButton;
        this.successTitle = successTitle;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SuccessBuyFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating unattached and adding afterwards keeps the inflated layout as the root passed to
     * bind. When attachToParent is true, parent must be non-null.
     */
    public static SuccessBuyFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.success_buy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuccessBuyFragmentBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this block leaves id naming
        // the view that was not found. Lookups run in order, so only the first missing view is
        // reported. For example, with both buttons present and successTitle absent, toolbar is
        // never looked up and the message names successTitle.
        missingId: {
            id = R.id.navigateToOrderButton;
            MaterialButton navigateToOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (navigateToOrderButton == null) {
                break missingId;
            }
            id = R.id.navigateToSearchButton;
            MaterialButton navigateToSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (navigateToSearchButton == null) {
                break missingId;
            }
            id = R.id.successTitle;
            TextView successTitle = ViewBindings.findChildViewById(rootView, id);
            if (successTitle == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast assumes the layout's top element
            // is a CoordinatorLayout.
            return new SuccessBuyFragmentBinding((CoordinatorLayout) rootView, navigateToOrderButton, navigateToSearchButton, successTitle, toolbar);
        }
        // Resolved only on failure. getResourceName turns the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

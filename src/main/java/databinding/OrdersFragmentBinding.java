/*
 * Binds the orders_fragment layout, rooted at a CoordinatorLayout, to its toolbar, list, refresh
 * layout and error placeholder. Both inflate overloads end in bind. bind checks the four ids in a
 * fixed order and returns a binding only when every view is present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.orders_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class OrdersFragmentBinding implements ViewBinding {
    /**
     * Exposed through getRoot, which returns it as a CoordinatorLayout so callers need no cast.
     */
    private final CoordinatorLayout rootView;

    public final FrameLayout placeholderError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public OrdersFragmentBinding(CoordinatorLayout rootView, FrameLayout placeholderError, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.placeholderError = placeholderError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the caller must add getRoot() to a container itself.
     */
    public static OrdersFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gives the root its layout parameters during inflation. addView is a separate step
     * that runs only when attachToParent is true, and then the parent must be non-null.
     */
    public static OrdersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.orders_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrdersFragmentBinding bind(View rootView) {
        int id;
        // id holds the id being searched for at each step, so a break leaves it set to the missing
        // one. For example, with placeholderError and recyclerView present but swipeRefresh
        // absent, the message names R.id.swipeRefresh.
        missingId: {
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new OrdersFragmentBinding((CoordinatorLayout) rootView, placeholderError, recyclerView, swipeRefresh, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

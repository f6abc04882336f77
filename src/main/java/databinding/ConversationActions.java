/*
 * Binds one order row of the orders card: the single inflate overload takes a parent and ends in
 * bind, which finds the items recycler, the status text and the summary text under the root, casts
 * the root to LinearLayout, and throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.order_summary_order (one order of the selling tab's orders card: summary
 * line, payment status, the order's items), written by hand: the views OrderViewHolder reads.
 */
public final class ConversationActions implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView items;
    public final TextView status;
    public final TextView summary;

    /**
     * Stores the views unchecked; bind is the path that ensures none is null.
     */
    public ConversationActions(LinearLayout rootView, RecyclerView items, TextView status, TextView summary) {
        this.rootView = rootView;
        this.items = items;
        this.status = status;
        this.summary = summary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent-less overload exists; parent may be null only when attachToParent is false.
     */
    public static ConversationActions inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_summary_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationActions bind(View rootView) {
        int id;
        // items is looked up first, so if it is missing the error names it even when status and
        // summary are also absent.
        missingId: {
            id = R.id.items;
            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            // The root must be a LinearLayout or this cast throws.
            return new ConversationActions((LinearLayout) rootView, items, status, summary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

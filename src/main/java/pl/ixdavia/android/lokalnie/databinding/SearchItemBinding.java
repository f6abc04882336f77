/*
 * Inflates or binds the search_item layout, a MaterialCardView root holding one required TextView
 * exposed as text. Both inflate overloads funnel into bind, the one place that checks the view
 * tree.
 */
package pl.ixdavia.android.lokalnie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.search_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class SearchItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView text;

    public SearchItemBinding(MaterialCardView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static SearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to the parent afterwards, so bind always
        // receives the card itself as its root.
        View root = inflater.inflate(R.layout.search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchItemBinding bind(View rootView) {
        int id;
        // With a single required view, the labelled block exits early only when R.id.text is
        // absent. id then names that view for the message below.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a MaterialCardView. A different root type
            // fails here with a ClassCastException instead of the missing-view message.
            return new SearchItemBinding((MaterialCardView) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

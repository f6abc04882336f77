/*
 * Binding for the no-results placeholder of address search: a LinearLayout root with one title
 * TextView. inflate builds the layout unattached and adds it to the parent if asked. bind then
 * looks up the title and throws a NullPointerException naming the id when it is absent.
 */
package pl.ixdavia.android.lokalnie.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.address_search_no_results_placeholder, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class AddressSearchNoResultsPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;

    public AddressSearchNoResultsPlaceholderBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddressSearchNoResultsPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddressSearchNoResultsPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params for the root while the root
        // itself is returned, and bind then searches that root.
        View root = inflater.inflate(R.layout.address_search_no_results_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressSearchNoResultsPlaceholderBinding bind(View rootView) {
        int id;
        // With a single lookup, id is always R.id.title when the block is left, so the message
        // always names title.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when the layout root is not a LinearLayout.
            return new AddressSearchNoResultsPlaceholderBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

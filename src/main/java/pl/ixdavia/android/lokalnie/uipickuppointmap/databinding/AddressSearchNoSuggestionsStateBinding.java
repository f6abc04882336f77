/*
 * Binds the layout shown when an address search has no suggestions: the LinearLayout root and the
 * TextView with id noSuggestionsPlaceholderText. Either inflate overload inflates the layout and
 * passes the root to bind. bind finds that TextView beneath the root and builds the binding, or
 * throws a NullPointerException naming the id when it is absent.
 */
package pl.ixdavia.android.lokalnie.uipickuppointmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.address_search_no_suggestions_state, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class AddressSearchNoSuggestionsStateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView noSuggestionsPlaceholderText;

    public AddressSearchNoSuggestionsStateBinding(LinearLayout rootView, TextView noSuggestionsPlaceholderText) {
        this.rootView = rootView;
        this.noSuggestionsPlaceholderText = noSuggestionsPlaceholderText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddressSearchNoSuggestionsStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddressSearchNoSuggestionsStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_search_no_suggestions_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressSearchNoSuggestionsStateBinding bind(View rootView) {
        int id;
        // The single lookup sits in a labeled block so that a null result breaks to the shared
        // throw with id already set. Success returns from inside the block.
        missingId: {
            id = R.id.noSuggestionsPlaceholderText;
            TextView noSuggestionsPlaceholderText = ViewBindings.findChildViewById(rootView, id);
            if (noSuggestionsPlaceholderText == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AddressSearchNoSuggestionsStateBinding((LinearLayout) rootView, noSuggestionsPlaceholderText);
        }
        // The message carries the package:type/entry name, so it ends with
        // id/noSuggestionsPlaceholderText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

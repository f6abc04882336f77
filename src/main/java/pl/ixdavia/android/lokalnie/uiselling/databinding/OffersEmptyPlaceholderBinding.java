/*
 * Wraps the empty-offers placeholder, a LinearLayout root with one message TextView, so code can
 * set the text through a field. bind requires that one view and throws, naming its id, when it is
 * absent.
 */
package pl.ixdavia.android.lokalnie.uiselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.offers_empty_placeholder, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class OffersEmptyPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Never null when the binding comes from bind or inflate, since bind returns only after
     * finding it.
     */
    public final TextView message;

    public OffersEmptyPlaceholderBinding(LinearLayout rootView, TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OffersEmptyPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OffersEmptyPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the placeholder root even when attachToParent asks for
        // it to be added afterwards.
        View root = inflater.inflate(R.layout.offers_empty_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OffersEmptyPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new OffersEmptyPlaceholderBinding((LinearLayout) rootView, message);
        }
        // Only R.id.message can reach this line, since it is the single lookup in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_restricted_content, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ListingRestrictedContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton confirmButton;

    public ListingRestrictedContentBinding(LinearLayout rootView, MaterialButton confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListingRestrictedContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingRestrictedContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_restricted_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingRestrictedContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new ListingRestrictedContentBinding((LinearLayout) rootView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

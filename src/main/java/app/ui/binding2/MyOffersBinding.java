/*
 * Binds the selling tab's my-offers card: inflate creates the layout's tree and bind collects its
 * five child views into final fields, with the LinearLayout root returned by getRoot. Binding
 * either yields every view or throws, naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.selling_my_offers (the selling tab's "my offers" card,
 * selling.myoffers.MyOffersViewHolder), written by hand: the views the holder reads.
 */
public final class MyOffersBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button allOffersButton;
    public final RecyclerView myOffersRecyclerView;
    public final Button startSellingButton;
    public final View startSellingContainer;
    public final TextView title;

    public MyOffersBinding(LinearLayout rootView, Button allOffersButton, RecyclerView myOffersRecyclerView, Button startSellingButton, View startSellingContainer, TextView title) {
        this.rootView = rootView;
        this.allOffersButton = allOffersButton;
        this.myOffersRecyclerView = myOffersRecyclerView;
        this.startSellingButton = startSellingButton;
        this.startSellingContainer = startSellingContainer;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the returned view the card's root. parent is used for layout
        // params and, only when attachToParent is true, receives the root afterwards, so it must
        // then be non-null.
        View root = inflater.inflate(R.layout.selling_my_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyOffersBinding bind(View rootView) {
        int id;
        // id is set before each lookup so a break leaves the missing view's id for the message
        // below. The check order is allOffersButton, myOffersRecyclerView, startSellingButton,
        // startSellingContainer, title.
        missingId: {
            id = R.id.allOffersButton;
            Button allOffersButton = ViewBindings.findChildViewById(rootView, id);
            if (allOffersButton == null) {
                break missingId;
            }
            id = R.id.myOffersRecyclerView;
            RecyclerView myOffersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (myOffersRecyclerView == null) {
                break missingId;
            }
            id = R.id.startSellingButton;
            Button startSellingButton = ViewBindings.findChildViewById(rootView, id);
            if (startSellingButton == null) {
                break missingId;
            }
            id = R.id.startSellingContainer;
            View startSellingContainer = ViewBindings.findChildViewById(rootView, id);
            if (startSellingContainer == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new MyOffersBinding((LinearLayout) rootView, allOffersButton, myOffersRecyclerView, startSellingButton, startSellingContainer, title);
        }
        // Turns the numeric id into its resource name so the exception names the view, for example
        // the title's entry when only title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the order_item layout, rooted at a ConstraintLayout, to an image and three text views.
 * Each inflate overload builds the tree and calls bind. bind looks up image, price, quantity and
 * title in that order and throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.order_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class OrderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;
    public final TextView price;
    public final TextView quantity;
    public final TextView title;

    public OrderItemBinding(ConstraintLayout rootView, ImageView image, TextView price, TextView quantity, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.price = price;
        this.quantity = quantity;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching lets the root take its layout parameters from
     * the parent. attachToParent true needs a non-null parent for addView.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderItemBinding bind(View rootView) {
        int id;
        // Because id is updated before each search, the throw after the block names the view that
        // was not found. For example, a missing quantity leaves id at R.id.quantity.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so any other root class throws
            // ClassCastException instead of the missing-view error.
            return new OrderItemBinding((ConstraintLayout) rootView, image, price, quantity, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

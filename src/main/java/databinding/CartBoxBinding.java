/*
 * Binds the cart box card layout: both inflate overloads end in bind, which finds the close icon,
 * the complete-cart button and the image under the root and casts the root to MaterialCardView. A
 * missing id stops the lookups and throws a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.cart_box, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class CartBoxBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, as the MaterialCardView bind casts it to.
     */
    private final MaterialCardView rootView;

    public final ImageView closeBox;
    public final MaterialButton completeCart;
    public final ImageView image;

    public CartBoxBinding(MaterialCardView rootView, ImageView closeBox, MaterialButton completeCart, ImageView image) {
        this.rootView = rootView;
        this.closeBox = closeBox;
        this.completeCart = completeCart;
        this.image = image;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CartBoxBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static CartBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CartBoxBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out of this block with id still set; for example with closeBox
        // present but completeCart absent, id is R.id.completeCart and image is never searched.
        missingId: {
            id = R.id.closeBox;
            ImageView closeBox = ViewBindings.findChildViewById(rootView, id);
            if (closeBox == null) {
                break missingId;
            }
            id = R.id.completeCart;
            MaterialButton completeCart = ViewBindings.findChildViewById(rootView, id);
            if (completeCart == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // Reached only when all three views were found; a root that is not a MaterialCardView
            // throws ClassCastException.
            return new CartBoxBinding((MaterialCardView) rootView, closeBox, completeCart, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

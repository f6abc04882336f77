/*
 * View binding for a CardView root that holds a title TextView and a ShapeableImageView. The
 * constructor takes root, title, image in that order, which differs from the field order.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding implements ViewBinding {
    public final ShapeableImageView image;

    public final CardView rootView;

    public final TextView title;

    public CardImageBinding(CardView rootView, TextView title, ShapeableImageView image) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

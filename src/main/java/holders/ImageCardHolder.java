/*
 * Binds a Material card that holds an image view. The card is the root view that getRoot returns.
 */
package holders;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

public final class ImageCardHolder implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView cardView;

    public final ImageView imageView;

    public ImageCardHolder(MaterialCardView materialCardView, ImageView imageView) {
        this.cardView = materialCardView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}

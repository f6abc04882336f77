package holders;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapedCardHolder implements t2.a_2 {
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;

    public ShapedCardHolder(MaterialCardView cardView, ShapeableImageView imageView) {
        this.cardView = cardView;
        this.imageView = imageView;
    }

    /**
     * Returns the card as the root view, while the shaped image is exposed through its field.
     */
    @Override
    public final View a() {
        return this.cardView;
    }
}

package holders;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a Material card that holds a shapeable image. The static inflate builds the card from a
 * hero-banner layout and looks up the image by id. getRoot returns the card.
 */
public final class ShapedCardHolder implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;

    public ShapedCardHolder(MaterialCardView cardView, ShapeableImageView imageView) {
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }

    /** Inflates R.layout.homepage_banner_hero (a home hero banner). */
    public static ShapedCardHolder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a MaterialCardView, or the cast in the return throws. If the
        // image id is not in the layout, findViewById yields null and imageView is stored as null.
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.homepage_banner_hero, parent, attachToParent);
        ShapeableImageView image = root.findViewById(pl.ixdavia.android.lokalnie.R.id.banner_hero_image);
        return new ShapedCardHolder((MaterialCardView) root, image);
    }
}

package holders;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a ConstraintLayout root holding a nested TextCardHolder, a shapeable image and a text
 * view. getRoot returns the constraint layout, not the nested card. Callers reach the inner card's
 * own views through the card field.
 */
public final class ShapedImageHolder implements androidx.viewbinding.ViewBinding {

    public final TextCardHolder card;

    public final ShapeableImageView imageView;

    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public ShapedImageHolder(ConstraintLayout constraintLayout, TextCardHolder textCardHolder, ShapeableImageView shapeableImageView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.card = textCardHolder;
        this.imageView = shapeableImageView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

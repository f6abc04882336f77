/*
 * Binds a Material card with a single TextView. The card is returned as the root view.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class TextCardHolder implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView cardView;

    public final TextView textView;

    public TextCardHolder(MaterialCardView materialCardView, TextView textView) {
        this.cardView = materialCardView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}

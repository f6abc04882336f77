/*
 * Holds a card root and a label inside it; the constructor stores both, and getRoot returns the
 * card.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardWithTextBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextView label;

    public CardWithTextBinding(MaterialCardView card, TextView label) {
        this.card = card;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

/*
 * Holds a card root and the text view inside it; the constructor stores both as given, and getRoot
 * returns the card.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextView textView;

    public CardTextBinding(MaterialCardView card, TextView textView) {
        this.card = card;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

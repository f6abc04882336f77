/*
 * Holds a card root with a description text and an action button; the constructor takes the button
 * before the text, so callers must pass them in that order.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardWithButtonBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextView descriptionText;
    public final Button actionButton;

    public CardWithButtonBinding(MaterialCardView card, Button actionButton, TextView descriptionText) {
        this.card = card;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

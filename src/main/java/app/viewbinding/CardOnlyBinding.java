/*
 * Holds a single card view as a layout binding, and getRoot returns that card.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardOnlyBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public CardOnlyBinding(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

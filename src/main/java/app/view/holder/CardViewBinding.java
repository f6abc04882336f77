/*
 * Exposes one MaterialCardView as a ViewBinding whose root is that card, with no child views held.
 */
package app.view.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardViewBinding implements ViewBinding {
    public final MaterialCardView card;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return card;
    }

    public CardViewBinding(MaterialCardView materialCardView) {
        card = materialCardView;
    }
}

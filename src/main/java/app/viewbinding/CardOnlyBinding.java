package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardOnlyBinding implements t2.a_2 {
    public final MaterialCardView card;

    public CardOnlyBinding(MaterialCardView card) {
        this.card = card;
    }

    /**
     * Returns card; this binding exposes no child views.
     */
    @Override
    public final View a() {
        return card;
    }
}

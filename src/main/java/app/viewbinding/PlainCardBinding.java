package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class PlainCardBinding implements t2.a_2 {
    public final MaterialCardView card;

    public PlainCardBinding(MaterialCardView card) {
        this.card = card;
    }

    /**
     * Returns card; no child views are exposed.
     */
    @Override
    public final View a() {
        return card;
    }
}

package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class ContainerCardBinding implements t2.a_2 {
    public final MaterialCardView card;

    public ContainerCardBinding(MaterialCardView card) {
        this.card = card;
    }

    /**
     * Returns card; this binding has no child view fields.
     */
    @Override
    public final View a() {
        return card;
    }
}

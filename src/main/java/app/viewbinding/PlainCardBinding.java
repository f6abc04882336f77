/*
 * Holds one card view as a layout binding; getRoot returns that card.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class PlainCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public PlainCardBinding(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

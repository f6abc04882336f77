/*
 * Holds a single card view as a layout binding; getRoot returns the card.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class ContainerCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public ContainerCardBinding(MaterialCardView card) {
        this.card = card;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

/*
 * Holds a card root with a chip group inside it; the constructor only stores the two views it is
 * given, and getRoot returns the card.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class CardChipGroupBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final ChipGroup chipGroup;

    public CardChipGroupBinding(MaterialCardView card, ChipGroup chipGroup) {
        this.card = card;
        this.chipGroup = chipGroup;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

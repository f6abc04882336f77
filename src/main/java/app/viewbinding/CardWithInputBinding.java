package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class CardWithInputBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextInputEditText inputEditText;

    public CardWithInputBinding(MaterialCardView card, TextInputEditText inputEditText) {
        this.card = card;
        this.inputEditText = inputEditText;
    }

    /**
     * Returns card as the root; inputEditText is reached only through its field.
     */
    @Override
    public final View getRoot() {
        return card;
    }
}

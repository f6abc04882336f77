/*
 * Holds a card root and its text input field, and builds the pair from an existing view through
 * bind.
 */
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
     * Binds card_with_input's root card and its input field.
     */
    public static CardWithInputBinding bind(View root) {
        TextInputEditText inputEditText = androidx.viewbinding.ViewBindings.findChildViewById(root, pl.ixdavia.android.lokalnie.R.id.inputEditText);
        // bind throws rather than returning a partial binding, and the message names the input's
        // resource.
        if (inputEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(pl.ixdavia.android.lokalnie.R.id.inputEditText)));
        }
        // The root must be the card itself; any other view type throws ClassCastException.
        return new CardWithInputBinding((MaterialCardView) root, inputEditText);
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

/*
 * Holds a card root with a text input layout and its edit field; the constructor stores the three
 * views as given, and getRoot returns the card.
 */
package app.viewbinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;

    public InputCardBinding(MaterialCardView card, TextInputEditText inputEditText, TextInputLayout inputLayout) {
        this.card = card;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

package app.viewbinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final Button actionButton;

    public ButtonCardBinding(MaterialCardView card, Button actionButton) {
        this.card = card;
        this.actionButton = actionButton;
    }

    /**
     * Returns card, the root of this binding, not actionButton.
     */
    @Override
    public final View getRoot() {
        return card;
    }
}

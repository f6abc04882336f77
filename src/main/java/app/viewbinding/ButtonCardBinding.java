/*
 * Holds the views of the button_card layout, a card root and its action button, and builds them
 * through inflate.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final Button actionButton;

    public ButtonCardBinding(MaterialCardView card, Button actionButton) {
        this.card = card;
        this.actionButton = actionButton;
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be returned, then adds it to parent only when
        // asked; in that case parent must be non-null.
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.button_card, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a MaterialCardView, or the cast throws.
        return new ButtonCardBinding((MaterialCardView) root, root.findViewById(pl.ixdavia.android.lokalnie.R.id.action_button));
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

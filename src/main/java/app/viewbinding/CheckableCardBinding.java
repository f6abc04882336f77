/*
 * Holds a card root with a check box and a title text; the constructor stores the three views as
 * given, and getRoot returns the card.
 */
package app.viewbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CheckableCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final CheckBox checkBox;
    public final TextView titleText;

    public CheckableCardBinding(MaterialCardView card, CheckBox checkBox, TextView titleText) {
        this.card = card;
        this.checkBox = checkBox;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

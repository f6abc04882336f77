/*
 * Inflates a card that holds a title, a subtitle and a selectable layout. It finds the three in
 * that order and fails at the first one missing, naming it by its resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout;

public final class SelectableCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final SelectableLayout selectableLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public SelectableCardBinding(MaterialCardView card, TextView titleText, TextView subtitleText,
            SelectableLayout selectableLayout) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.selectableLayout = selectableLayout;
    }

    public static SelectableCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached from parent, which only supplies layout params.
        View root = inflater.inflate(2131558523, parent, false);
        // resId is updated before each lookup, so a card with both texts but no selectable layout
        // reports the third id.
        int resId = 2131362289;
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (titleText != null) {
            resId = 2131362348;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (subtitleText != null) {
                resId = 2131362715;
                SelectableLayout selectableLayout = (SelectableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (selectableLayout != null) {
                    // The root must be the MaterialCardView itself, or the cast throws.
                    return new SelectableCardBinding((MaterialCardView)root, titleText, subtitleText, selectableLayout);
                }
            }
        }
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

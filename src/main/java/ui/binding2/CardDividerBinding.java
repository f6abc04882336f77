package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardDividerBinding implements ViewBinding {
    public final View divider;

    public final TextView title;

    public final MaterialCardView rootView;

    /**
     * The root card, a plain divider view and a title, all set once and never reassigned.
     */
    public CardDividerBinding(MaterialCardView rootView, View divider, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

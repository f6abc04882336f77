/*
 * Binds the more_card_row layout: a MaterialCardView root with a LinearLayout container inside it,
 * built through the inflate factory.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardRowBinding implements ViewBinding {
    public final LinearLayout container;
    public final MaterialCardView rootView;

    public CardRowBinding(MaterialCardView materialCardView, LinearLayout linearLayout) {
        this.rootView = materialCardView;
        this.container = linearLayout;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static CardRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_card_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout has no view with the container id, findViewById returns null and the
        // binding holds null.
        return new CardRowBinding((MaterialCardView) root, (LinearLayout) root.findViewById(pl.ixdavia.android.lokalnie.R.id.container));
    }
}

/*
 * Pairs a MaterialCardView root with the LinearLayout inside it: callers add child views to
 * container and place the card through getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardContainerBinding implements ViewBinding {
    public final LinearLayout container;
    public final MaterialCardView rootView;

    public CardContainerBinding(MaterialCardView materialCardView, LinearLayout linearLayout) {
        this.rootView = materialCardView;
        this.container = linearLayout;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

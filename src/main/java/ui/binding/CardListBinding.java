/*
 * Holds references to a card's views: the MaterialCardView root, a RecyclerView for list content
 * and a TextView label. getRoot returns the card, which callers add to the view tree.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final TextView label;
    public final RecyclerView recyclerView;
    public final MaterialCardView rootView;

    public CardListBinding(MaterialCardView materialCardView, RecyclerView recyclerView, TextView textView) {
        this.rootView = materialCardView;
        this.recyclerView = recyclerView;
        this.label = textView;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

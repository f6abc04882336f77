/*
 * Groups the card, image and recycler views of one layout so callers reach them through fields.
 * The MaterialCardView passed in is the root given back by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardRecyclerBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public CardRecyclerBinding(MaterialCardView materialCardView, ImageView imageView, RecyclerView recyclerView) {
        this.cardView = materialCardView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.cardView;
    }
}

/*
 * Binds a Material card that contains a RecyclerView and a TextView. The card serves as the root
 * view, and the two child views are exposed as fields for direct access.
 */
package holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class RecyclerCardHolder implements androidx.viewbinding.ViewBinding {

    public final MaterialCardView cardView;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public RecyclerCardHolder(MaterialCardView materialCardView, RecyclerView recyclerView, TextView textView) {
        this.cardView = materialCardView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }
}

/*
 * Inflates the simple_card layout and binds its MaterialCardView root and two text views, a title
 * and a subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SimpleCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The title view comes before the subtitle view, so swapping the arguments swaps which text
     * view each field points to.
     */
    public SimpleCardBinding(MaterialCardView materialCardView, TextView textView, TextView textView2) {
        this.cardView = materialCardView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * attachToParent goes to inflate unchanged. If it is true and parent is not null,
     * LayoutInflater returns the parent, so the MaterialCardView cast applies to the parent rather
     * than the card.
     */
    public static SimpleCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.simple_card, parent, attachToParent);
        return new SimpleCardBinding((MaterialCardView) root,
                root.findViewById(pl.ixdavia.android.lokalnie.R.id.titleView),
                root.findViewById(pl.ixdavia.android.lokalnie.R.id.subtitleView));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.cardView;
    }
}

/*
 * Inflates the card_divider layout and binds its divider view and title TextView beneath a
 * MaterialCardView root. It fails with an exception if either child is missing.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pl.ixdavia.android.lokalnie.R;

public final class CardDividerBinding implements ViewBinding {
    public final View divider;

    public final TextView title;

    public final MaterialCardView rootView;

    public CardDividerBinding(MaterialCardView rootView, View divider, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates R.layout.card_divider (the card with a title and a bottom divider) and binds it.
     */
    public static CardDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card itself rather than the parent. Attaching is
        // then done by hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.card_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View divider = ViewBindings.findChildViewById(root, R.id.divider);
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        // Both children are required. A missing one throws before the binding is built, although
        // the root may already have been added to parent.
        if (divider == null || title == null) {
            throw new NullPointerException("Missing required view in card_divider");
        }
        // The cast assumes the layout root is a MaterialCardView; any other root type throws
        // ClassCastException.
        return new CardDividerBinding((MaterialCardView) root, divider, title);
    }
}

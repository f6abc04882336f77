/*
 * Groups a suggested category card's views. There is only a constructor, so the creator passes in
 * views it has already found, and getRoot returns the card.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout;

/**
 * A suggested category's card (adapter.SelectableCardCreator, adapter.SelectableViewHolder): title, icon, the selectable frame
 * and the selected mark.
 */
public final class SelectableBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView title;
    public final ImageView icon;
    /**
     * check holds the SelectableLayout frame, while the mark itself is selected, an
     * AppCompatImageView.
     */
    public final SelectableLayout check;
    public final AppCompatImageView selected;

    public SelectableBinding(MaterialCardView rootView, TextView title, ImageView icon, SelectableLayout check, AppCompatImageView selected) {
        this.rootView = rootView;
        this.title = title;
        this.icon = icon;
        this.check = check;
        this.selected = selected;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

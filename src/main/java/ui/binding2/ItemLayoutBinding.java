/*
 * Groups a category row's card, divider, icon and title. There is only a constructor, so whoever
 * creates it must pass in views already found, and getRoot then returns the card.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * A category row of the category list (adapter.ItemViewCreator, adapter.ItemViewHolder): divider, icon and title.
 */
public final class ItemLayoutBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final View divider;
    public final ImageView icon;
    public final TextView title;

    public ItemLayoutBinding(MaterialCardView rootView, View divider, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

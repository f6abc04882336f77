package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout;

/**
 * The selected category's card (adapter.SelectableItemCreator, adapter.ActionViewHolder): its title, the message shown while
 * the offer is edited, its icon and the selectable frame.
 */
public final class SelectableItemBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView title;
    public final TextView editUnavailableMessage;
    public final ImageView icon;
    public final SelectableLayout layout;

    public SelectableItemBinding(MaterialCardView rootView, TextView title, TextView editUnavailableMessage, ImageView icon, SelectableLayout layout) {
        this.rootView = rootView;
        this.title = title;
        this.editUnavailableMessage = editUnavailableMessage;
        this.icon = icon;
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the home banner card layout to final fields, so a holder reads its six child views without
 * looking them up again. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and then passes the root to bind. bind finds each child by id in a fixed order
 * and throws on the first one it cannot find, naming that id's resource. The layout's root has to
 * be a MaterialCardView, because bind casts it to one.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.homepage_banner_card (a home banner card), written by hand (the Maven build has no
 * view-binding generator): the views banners.adapter.CardViewHolder reads, looked up by id.
 */
public final class CardBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding root type to
     * MaterialCardView.
     */
    private final MaterialCardView rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final Button button;
    public final Button link;
    public final ImageView linkIcon;

    public CardBinding(MaterialCardView rootView, ImageView icon, TextView title, TextView description, Button button,
                       Button link, ImageView linkIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.button = button;
        this.link = link;
        this.linkIcon = linkIcon;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false so the root still gets the parent's layout
     * params, and addView then attaches it explicitly. If attachToParent is true, parent must not
     * be null or addView throws.
     */
    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.homepage_banner_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the missing
        // view's id, so the single throw below names it. For example, if the title is absent, id
        // is R.id.banner_card_title when the exception is built.
        missingId: {
            id = R.id.banner_card_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) break missingId;
            id = R.id.banner_card_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.banner_card_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) break missingId;
            id = R.id.banner_card_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.banner_card_link;
            Button link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) break missingId;
            id = R.id.banner_card_link_icon;
            ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) break missingId;
            // The cast throws ClassCastException when the view passed in is not a
            // MaterialCardView, even if every child was found.
            return new CardBinding((MaterialCardView) rootView, icon, title, description, button, link, linkIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates a card layout that holds an image, a selectable layout, a caption and a check icon, and
 * keeps each as a field. inflate looks up the four children in that order and stops at the first
 * one missing, throwing with that view's resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import pl.ixdavia.android.lokalnie.theme.widget.SelectableLayout;

public final class ImageCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final SelectableLayout selectableLayout;
    public final ImageView image;
    public final TextView captionText;
    public final ImageView iconCheck;

    public ImageCardBinding(MaterialCardView card, ImageView image, SelectableLayout selectableLayout,
            TextView captionText, ImageView iconCheck) {
        this.card = card;
        this.image = image;
        this.selectableLayout = selectableLayout;
        this.captionText = captionText;
        this.iconCheck = iconCheck;
    }

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without being attached; parent only supplies layout params, and nothing here
        // adds the card to it.
        View root = inflater.inflate(2131558617, parent, false);
        // resId is reassigned before each lookup, so the failure message names the view that was
        // not found. For example, a missing caption reports the third id.
        int resId = 2131362276;
        ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (image != null) {
            resId = 2131362715;
            SelectableLayout selectableLayout = (SelectableLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (selectableLayout != null) {
                resId = 2131362873;
                TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (captionText != null) {
                    // This id comes from the R class rather than a literal, but the lookup and the
                    // failure path are the same.
                    resId = pl.ixdavia.android.lokalnie.R.id.iconCheck;
                    ImageView iconCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                    if (iconCheck != null) {
                        // The root must be the card itself, or the cast throws.
                        return new ImageCardBinding((MaterialCardView)root, image, selectableLayout, captionText, iconCheck);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return card;
    }
}

/*
 * Inflates an item card with a thumbnail, a title, a status chip and a favourite icon, and keeps
 * each as a field. inflate finds the four children in that order and gives up at the first one
 * missing, throwing with its resource name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final Chip statusChip;
    public final ImageView thumbnail;
    public final ImageView favoriteIcon;
    public final TextView titleText;

    public ItemCardBinding(MaterialCardView card, ImageView thumbnail, TextView titleText, Chip statusChip,
            ImageView favoriteIcon) {
        this.card = card;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.statusChip = statusChip;
        this.favoriteIcon = favoriteIcon;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated detached from parent, which only supplies layout params; attaching the card is
        // left to the caller.
        View root = inflater.inflate(2131558707, parent, false);
        // resId follows each lookup, so the exception names the missing view. For example, if the
        // thumbnail and title exist but the chip does not, the third id is reported.
        int resId = 2131362275;
        ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (thumbnail != null) {
            resId = 2131362428;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (titleText != null) {
                resId = 2131362477;
                Chip statusChip = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (statusChip != null) {
                    resId = 2131362717;
                    ImageView favoriteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                    if (favoriteIcon != null) {
                        // The root must be the MaterialCardView itself, or the cast throws.
                        return new ItemCardBinding((MaterialCardView)root, thumbnail, titleText, statusChip, favoriteIcon);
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

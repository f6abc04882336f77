package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.category_card, written by hand: one row of the category picker (CategoryItemViewHolder, the
 * parent header and the all-categories row).
 */
public final class CategoryCardBinding implements ViewBinding {
    public final MaterialCardView card;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView offerCount;
    public final ImageView nextSubcategoriesChevron;
    public final ImageView selectedCheckmark;

    public CategoryCardBinding(MaterialCardView card, ImageView icon, TextView titleText, TextView offerCount, ImageView nextSubcategoriesChevron, ImageView selectedCheckmark) {
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.offerCount = offerCount;
        this.nextSubcategoriesChevron = nextSubcategoriesChevron;
        this.selectedCheckmark = selectedCheckmark;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }

    public static CategoryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CategoryCardBinding((MaterialCardView) root, root.findViewById(R.id.icon), root.findViewById(R.id.title_text), root.findViewById(R.id.offer_count), root.findViewById(R.id.next_subcategories_chevron), root.findViewById(R.id.selected_checkmark));
    }
}

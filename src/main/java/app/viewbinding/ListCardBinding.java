/*
 * Inflates a card that holds a list and a count text. inflate finds the list first, then the text,
 * and throws with the name of the first view missing.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ListCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView card;

    public final TextView countText;
    public final RecyclerView recyclerView;

    public ListCardBinding(MaterialCardView card, RecyclerView recyclerView, TextView countText) {
        this.card = card;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }

    public static ListCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without being attached; parent only supplies layout params.
        View root = inflater.inflate(2131558519, parent, false);
        // resId is the id last tried, so a card that has a list but no text reports the second id.
        int resId = 2131362304;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (recyclerView != null) {
            resId = 2131362873;
            TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (countText != null) {
                // The root must be the MaterialCardView itself, or the cast throws.
                return new ListCardBinding((MaterialCardView)root, recyclerView, countText);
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

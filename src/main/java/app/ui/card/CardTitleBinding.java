/*
 * Wraps a card view and its title TextView. bind looks the title up among the given view's
 * children and fails at once when it is absent.
 */
package app.ui.card;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTitleBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView rootView;
    public final TextView title;

    public CardTitleBinding(MaterialCardView materialCardView, TextView textView) {
        this.rootView = materialCardView;
        this.title = textView;
    }

    public static CardTitleBinding bind(View view) {
        int i = 2131362873;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView == null) {
            // The message carries the resource name of the missing child, so a layout without it
            // fails here rather than later on a null title field.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new CardTitleBinding((MaterialCardView) view, textView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

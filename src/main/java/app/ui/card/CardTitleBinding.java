package app.ui.card;

import L6.d_2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardTitleBinding implements t2.a_2 {
    public final MaterialCardView rootView;
    public final TextView title;

    public CardTitleBinding(MaterialCardView materialCardView, TextView textView) {
        this.rootView = materialCardView;
        this.title = textView;
    }

    /**
     * The root view must be a MaterialCardView, or the cast throws ClassCastException.
     */
    public static CardTitleBinding bind(View view) {
        int i = 2131362873;
        TextView textView = (TextView) d_2.e(view, i);
        // A missing title view fails immediately, and the message names the resource.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        return new CardTitleBinding((MaterialCardView) view, textView);
    }

    @Override
    public View a() {
        return this.rootView;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SimpleCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Parameter order is card, title, subtitle; both texts are TextViews, so swapping them
     * compiles but binds the wrong views.
     */
    public SimpleCardBinding(MaterialCardView materialCardView, TextView textView, TextView textView2) {
        this.cardView = materialCardView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.cardView;
    }
}

package ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the card and text is the view inside it. The card comes first.
 */
public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView text;

    public CardTextBinding(MaterialCardView materialCardView, TextView textView) {
        this.rootView = materialCardView;
        this.text = textView;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

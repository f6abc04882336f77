/*
 * View binding for a MaterialCardView root with a single title TextView. FormScreenBinding keeps
 * one of these as its includedHeader.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView title;

    public CardTextBinding(MaterialCardView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

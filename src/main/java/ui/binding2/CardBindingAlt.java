/*
 * Wraps a single MaterialCardView as its root and binds no children; getRoot simply hands that
 * card back.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBindingAlt implements ViewBinding {
    public final MaterialCardView rootView;

    public CardBindingAlt(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * View binding that holds only a MaterialCardView root, which getRoot returns; no child views are
 * bound.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public CardBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

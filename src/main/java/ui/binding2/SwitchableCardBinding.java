/*
 * View binding over a MaterialCardView root with a kind tag. getRoot returns the same root
 * whatever the kind, so kind changes no behaviour shown here.
 */
package ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SwitchableCardBinding implements ViewBinding {
    public final int kind;

    public final MaterialCardView rootView;

    public SwitchableCardBinding(int kind, MaterialCardView rootView) {
        this.kind = kind;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}

/*
 * View binding for a FrameLayout root that holds a KonfettiView; getRoot returns the FrameLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ConfettiBinding implements ViewBinding {
    public final KonfettiView confettiView;

    public final FrameLayout rootView;

    public ConfettiBinding(FrameLayout rootView, KonfettiView confettiView) {
        this.rootView = rootView;
        this.confettiView = confettiView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

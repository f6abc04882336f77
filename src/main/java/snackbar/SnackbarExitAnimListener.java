/*
 * Mirror of the enter listener for exit. At start, the content's a view and, if visible, its b
 * view fade from opaque to transparent over 180 ms with no delay. At the end, bar.c() is called,
 * and the int constructor argument is not kept.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarExitAnimListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public SnackbarExitAnimListener(BaseTransientBottomBar bar, int ignored) {
        super();
        this.bar = bar;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.c();
    }
    @Override
    public final void onAnimationStart(Animator animator) {
        // Throws ClassCastException at start if bar.d is not a SnackbarContentLayout.
        SnackbarContentLayout snackbarView = (SnackbarContentLayout) bar.d;
        snackbarView.a.setAlpha(1.0F);
        snackbarView.a.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
        if (snackbarView.b.getVisibility() == 0) {
            snackbarView.b.setAlpha(1.0F);
            snackbarView.b.animate().alpha(0.0F).setDuration(180L).setStartDelay(0L).start();
        }
    }
}

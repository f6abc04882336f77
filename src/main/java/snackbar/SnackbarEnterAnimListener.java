/*
 * Drives a snackbar's enter animation. At start, the content's a view and, if shown, its b view
 * fade from transparent to opaque; at the end, bar.d() is called.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarEnterAnimListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public SnackbarEnterAnimListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }
    @Override
    public final void onAnimationStart(Animator animator) {
        // bar.d must hold a SnackbarContentLayout, or this cast throws ClassCastException when the
        // animation starts.
        SnackbarContentLayout snackbarView = (SnackbarContentLayout) bar.d;
        snackbarView.a.setAlpha(0.0F);
        snackbarView.a.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
        // Visibility 0 is View.VISIBLE, so a hidden or gone b keeps its alpha untouched.
        if (snackbarView.b.getVisibility() == 0) {
            snackbarView.b.setAlpha(0.0F);
            snackbarView.b.animate().alpha(1.0F).setDuration(180L).setStartDelay(70L).start();
        }
    }
}

/*
 * Calls bar.d() when the animation ends; Android also delivers onAnimationEnd after a cancel, so a
 * cancelled animation triggers it too.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissedListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public SnackbarDismissedListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.d();
    }
}

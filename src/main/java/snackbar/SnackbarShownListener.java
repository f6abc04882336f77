/*
 * Calls bar.c() once the animation ends, including after a cancel; the int constructor argument is
 * not stored and has no effect.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShownListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public SnackbarShownListener(BaseTransientBottomBar bar, int ignored) {
        super();
        this.bar = bar;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        bar.c();
    }
}

/*
 * Feeds each animation frame into the progress bar by copying the animated Float into progress and
 * calling invalidate() so onDraw repaints; the animator must produce Float values.
 */
package survey;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBarView view;
    public ProgressUpdateListener(ProgressBarView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator updatedValue) {
        ProgressBarView progressBarView = view;
        progressBarView.progress = ((Float) updatedValue.getAnimatedValue()).floatValue();
        progressBarView.invalidate();
    }
}

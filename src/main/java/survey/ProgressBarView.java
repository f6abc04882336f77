/*
 * Draws a horizontal progress bar. The background color fills the view, then the progress color
 * fills the left part, with progress as a fraction of the width.
 */
package survey;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class ProgressBarView extends View {
    public Paint paint;
    public int progressColor;
    public int backgroundColor;
    public ValueAnimator animator;

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(backgroundColor);
        canvas.drawRect(0.0F, 0.0F, (float)getWidth(), (float)getHeight(), paint);
        paint.setColor(progressColor);
        // E.g. a width of 200 and progress of 0.25 fill the left 50 pixels.
        canvas.drawRect(0.0F, 0.0F, (float)getWidth() * progress, (float)getHeight(), paint);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float value) {
        // Animates from the current progress, not the last target, so a call mid-animation
        // continues from where the bar is; the constructor sets neither paint nor animator, so
        // both must be assigned first.
        animator.cancel();
        animator.setFloatValues(progress, value);
        animator.start();
    }

    public float progress;
}

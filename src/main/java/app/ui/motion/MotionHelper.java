/*
 * Constraint helper that stores a progress value and two flags from XML, useAnimation and
 * wrapAround. setProgress stores the value and, when ids are referenced, resolves them into the
 * parent's child views as referencedViews.
 */
package app.ui.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import styles.Styleables;

public final class MotionHelper extends ConstraintHelper implements ChatConversationMessagesViewModel.StateUpdate {
    public View[] referencedViews;
    public boolean useAnimation;
    public boolean wrapAround;
    public float progress;

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // Without attributes both flags keep their false defaults, and the base init has already
        // run.
        if (attributeSet == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, Styleables.motionHelper);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // Indexes refer to Styleables.motionHelper: 1 sets useAnimation and 0 sets wrapAround,
            // other indexes are ignored, and the current value is the fallback.
            if (index == 1) {
                this.useAnimation = typedArray.getBoolean(index, this.useAnimation);
            } else if (index == 0) {
                this.wrapAround = typedArray.getBoolean(index, this.wrapAround);
            }
        }
        typedArray.recycle();
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        int i = 0;
        if (this.mCount > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] views = this.mViews;
            // The array is reallocated only when it is missing or its size differs from mCount, so
            // an unchanged id count reuses it.
            if (views == null || views.length != this.mCount) {
                this.mViews = new View[this.mCount];
            }
            for (int i2 = 0; i2 < this.mCount; i2++) {
                // Ids with no matching child leave null entries.
                this.mViews[i2] = constraintLayout.mChildrenByIds.get(this.mIds[i2]);
            }
            this.referencedViews = this.mViews;
            for (; i < this.mCount; i++) {
                View view = this.referencedViews[i];
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (; i < childCount; i++) {
            boolean isHelper = viewGroup.getChildAt(i) instanceof MotionHelper;
        }
    }

    protected MotionHelper() {
        super(null);
    }
}

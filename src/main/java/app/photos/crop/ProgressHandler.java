/*
 * Main-looper handler that holds progress state for a step runnable. Progress starts at 70, is
 * capped at 100, and each new value is passed to the callback.
 */
package app.photos.crop;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressHandler extends Handler {
    public final Function1<Integer, Unit> callback;
    public final int maxProgress;
    public int progress;
    public boolean running;
    public final DelayedStepRunnable stepRunnable;

    public ProgressHandler(Function1 function1) {
        // Binding to the main looper makes the posted steps, and so the callback, run on the main
        // thread.
        super(Looper.getMainLooper());
        this.callback = function1;
        this.maxProgress = 100;
        this.progress = 70;
        this.stepRunnable = new DelayedStepRunnable(this);
    }
}

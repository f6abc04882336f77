/*
 * Advances a ProgressHandler's progress by small random steps and reposts itself until the maximum
 * is reached.
 */
package app.photos.crop;

import kotlin.random.Random;

public final class DelayedStepRunnable implements Runnable {
    public final ProgressHandler target;

    public DelayedStepRunnable(ProgressHandler progressHandler) {
        this.target = progressHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int step = Random.Default.nextInt(1, 3);
        ProgressHandler progressHandler = this.target;
        int maxProgress = progressHandler.maxProgress;
        progressHandler.progress = Math.min(progressHandler.progress + step, maxProgress);
        progressHandler.callback.invoke(Integer.valueOf(progressHandler.progress));
        if (progressHandler.progress != maxProgress) {
            progressHandler.postDelayed(this, 150L);
        }
    }
}

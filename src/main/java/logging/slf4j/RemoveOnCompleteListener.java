/*
 * Task completion callback that removes a pending TaskCompletionSource from a TaskTracker's
 * pendingTasks when the task finishes, holding the tracker's lock.
 */
package logging.slf4j;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tracker.TaskTracker;

public final class RemoveOnCompleteListener implements OnCompleteListener {
    /**
     * Stored as Object and cast in onComplete; it must be a TaskTracker or the cast throws.
     */
    public final Object owner;
    /**
     * Must be a TaskCompletionSource; it is removed from pendingTasks whether the task succeeded
     * or failed.
     */
    public final Object pendingTask;

    public RemoveOnCompleteListener(Object obj, Object obj2) {
        this.owner = obj;
        this.pendingTask = obj2;
    }

    @Override
    public void onComplete(Task task) {
        TaskTracker tracker = (TaskTracker) this.owner;
        TaskCompletionSource completionSource = (TaskCompletionSource) this.pendingTask;
        synchronized (tracker.lock) {
            tracker.pendingTasks.remove(completionSource);
        }
    }
}

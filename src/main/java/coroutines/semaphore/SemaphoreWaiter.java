/*
 * Contract for a semaphore waiter: tryResume takes a continuation and a value, and resume takes a
 * token object.
 */
package coroutines.semaphore;

import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {
    Object tryResume(Continuation continuation, Object value);

    void resume(Object token);
}

/*
 * Declares a suspending-style lock: lock takes a continuation and returns an Object, and unlock
 * releases.
 */
package coroutines.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Mutex {
    Object lock(Continuation<? super Unit> continuation);

    void unlock();
}

/*
 * Coroutine context element that opens and closes sessions around a Continuation. Key.instance is
 * the key for looking it up in a CoroutineContext.
 */
package kotlin.coroutines;

import dispatch.InterceptedContinuation;

public interface Scheduler extends CoroutineContext.Element {

    public static final int value = 0;

    void closeSession(Continuation<?> continuation);

    InterceptedContinuation openSession(Continuation continuation);

    public static final class Key implements CoroutineContext.Key<Scheduler> {

        public static final Scheduler.Key instance = new Key();
    }
}

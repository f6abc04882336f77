/*
 * Holds a NO_OWNER marker symbol and a factory that returns a new MutexImpl built with the
 * argument false.
 */
package coroutines.semaphore;

import internal.Symbol;

public final class MutexKt {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER", 0);

    public static MutexImpl createMutex() {
        return new MutexImpl(false);
    }
}

/*
 * Guards a delegate Continuation so that it is resumed at most once. A result that arrives before
 * the caller suspends is returned directly. The result field holds UNDECIDED, COROUTINE_SUSPENDED,
 * RESUMED or the delivered value, and changes only by compare-and-set through resultUpdater.
 * resumeWith and getOrThrow race to move it away from UNDECIDED. The winner decides the outcome:
 * either getOrThrow returns the value synchronously, or the value is later forwarded to
 * delegate.resumeWith.
 */
package kotlin.coroutines;

import continuations.CoroutineStackFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import stdlib.Result;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    /**
     * The field must be volatile for AtomicReferenceFieldUpdater, and volatile also lets a read
     * see another thread's latest compare-and-set.
     */
    private volatile Object result;
    public static final AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> resultUpdater = AtomicReferenceFieldUpdater.newUpdater((Class) SafeContinuation.class, Object.class, "result");

    /**
     * Lets the caller choose the starting state instead of UNDECIDED.
     */
    public SafeContinuation(Continuation delegate, CoroutineSingletons initialResult) {
        this.delegate = delegate;
        this.result = initialResult;
    }

    public SafeContinuation(Continuation<? super T> delegate) {
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        this.delegate = (Continuation<T>) delegate;
        this.result = undecided;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    // Retries until the state moves from UNDECIDED or COROUTINE_SUSPENDED; a second resume is rejected.
    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object cur = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            // Nobody has waited yet: the value itself is stored, so a later getOrThrow returns it
            // without suspending.
            if (cur == undecided) {
                AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, result)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The caller has already suspended. The state is set to RESUMED before the value
                // is forwarded, so only one resumer ever reaches the delegate.
                if (cur == suspended) {
                    AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> updater = resultUpdater;
                    CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                    do {
                        if (updater.compareAndSet(this, suspended, resumed)) {
                            this.delegate.resumeWith(result);
                            return;
                        }
                    } while (updater.get(this) == suspended);
                } else {
                    // Any other state means a value or RESUMED is already stored, so this is a
                    // second resume.
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    public final Object getOrThrow() {
        Object result = this.result;
        CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
        if (result == undecided) {
            AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> updater = resultUpdater;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            do {
                // Example: getOrThrow runs first, moves UNDECIDED to COROUTINE_SUSPENDED and tells
                // the caller to suspend. A later resumeWith then takes the suspended branch and
                // forwards the value.
                if (updater.compareAndSet(this, undecided, suspended)) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } while (updater.get(this) == undecided);
            result = this.result;
        }
        // RESUMED means the value went to the delegate rather than being stored here, so this
        // caller still reports suspension.
        if (result == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A failure result is rethrown as its exception instead of being returned.
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
        return result;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}

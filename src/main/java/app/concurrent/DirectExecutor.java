/*
 * Executor that runs each task synchronously on the calling thread, so execute returns only after
 * the task finishes and any exception it throws reaches the caller.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}

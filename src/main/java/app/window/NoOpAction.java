/*
 * An action whose a does nothing, for use wherever a Q_2 is required but no work should run.
 */
package app.window;

import O.Q_2;

public final class NoOpAction implements Q_2 {
    @Override
    public final void a() {
    }
}

/*
 * Runs one of two teardown actions chosen by kind. Kind 0 tears down a ComposeViewHost, and any
 * other kind invokes a stored Function0.
 */
package app.window;

import O.Q_2;

import androidx.lifecycle.n0_2;

import kotlin.jvm.functions.Function0;

public final class ViewRemovalAction implements Q_2 {
    public final int kind;
    public final Object target;

    public ViewRemovalAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                ComposeViewHost composeViewHost = (ComposeViewHost) this.target;
                // The composition is disposed before the view leaves the window manager.
                // removeViewImmediate removes the view at once instead of on a later frame.
                composeViewHost.disposeComposition();
                n0_2.b(composeViewHost, null);
                composeViewHost.windowManager.removeViewImmediate(composeViewHost);
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
    }
}

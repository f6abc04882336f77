/*
 * Runs one of two cleanup actions chosen by kind. Kind 0 dismisses a Dialog and then releases its
 * controller, and any other kind calls f on the target.
 */
package app.window;

import O.Q_2;

import x.c0_2;

public final class DialogDismissAction implements Q_2 {
    public final int kind;
    public final Object target;

    public DialogDismissAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                // When kind is 0 the target must be a Dialog, or the cast throws.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                dialog.controller.release();
                break;
            default:
                ((c0_2) this.target).f();
                break;
        }
    }
}

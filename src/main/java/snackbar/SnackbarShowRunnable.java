/*
 * Lets target.a.c() be handed off as a Runnable; target.a is read when run, not at construction.
 */
package snackbar;

import com.google.android.material.snackbar.e_2;

public final class SnackbarShowRunnable implements Runnable {
    public final e_2 target;
    public SnackbarShowRunnable(e_2 target) {
        this.target = target;
    }
    @Override
    public final void run() {
        target.a.c();
    }
}

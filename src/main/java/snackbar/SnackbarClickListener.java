/*
 * Wraps a click listener so the wrapped listener runs first and snackbar.b(1) follows; an
 * exception from the wrapped listener skips that call.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener clickListener;
    public SnackbarClickListener(Snackbar snackbar, View.OnClickListener clickListener) {
        this.snackbar = snackbar;
        this.clickListener = clickListener;
    }
    @Override
    public final void onClick(View view) {
        clickListener.onClick(view);
        snackbar.b(1);
    }
}

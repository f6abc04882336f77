/*
 * Dialog click listener whose handler only reads OffersFragment.Companion and leaves both the
 * dialog and the clicked index untouched.
 */
package app.hilt.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        OffersFragment.Companion unused;
        unused = OffersFragment.Companion;
    }
}

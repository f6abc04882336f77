package app.selling.hilt;

import android.content.DialogInterface;

import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment;

import wa.j_2;

/**
 * Reading the static field still initializes SellingFragment's class if it is not loaded yet.
 */
public final class SellingDialogClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Only reads the fragment's property metadata; the click has no other effect.
    j_2<Object>[] properties = SellingFragment.delegatedProperties;
  }
}

/*
 * Clears the parent form's current draft whichever button of its dialog was pressed.
 */
package app.clicks

import android.content.DialogInterface

class DraftClearDialogListener(
    val dialogFragment: FormExitDialogFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, buttonClick: Int) {
        dialogFragment.viewModel.clearCurrentDraft()
    }
}

package app.category

import android.content.DialogInterface

/**
 * Negative button of the form's dialogs: closes the dialog and does nothing else.
 */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/*
 * Maps a dialog button click to work chosen by kind. Kind 0 asks the ChangeSubcategoryDialog's
 * view model to launch a Select effect for that dialog's action data. Any other kind falls through
 * the when, and the click does nothing.
 */
package hilt

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import subcategories.SubcategoriesAction

class DialogClickListener(
    private val dialog: DialogFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Kind 0 must come with a ChangeSubcategoryDialog (the only kind constructed); a mismatch
        // throws ClassCastException.
        when (kind) {
            0 -> {
                dialog as ChangeSubcategoryDialog
                with(dialog.viewModel) {
                    val categoryActionData = dialog.categoryActionData
                    launchSetEffect { SubcategoriesAction.Select(categoryActionData) }
                }
            }

        }
    }
}

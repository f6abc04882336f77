/*
 * Forwards a click from the unsupported-category dialog to the owner's view model as a
 * confirmation.
 */
package app.category

import android.content.DialogInterface

class CategoryDialogClickListener(private val owner: UnsupportedCategoryDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        owner.viewModel.confirmUnsupportedCategory()
    }

}

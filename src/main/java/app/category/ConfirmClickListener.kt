/*
 * On the positive button, takes the shared view model and category data from the dialog and
 * dispatches updateCategory in viewModelScope; the button index is ignored.
 */
package app.category

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope

internal class ConfirmClickListener(private val fragment: ChangeCategoryDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        val categoryActionData = fragment.categoryActionData
        viewModel.dispatch(viewModel.viewModelScope) {
            viewModel.updateCategory(categoryActionData)
        }
    }
}

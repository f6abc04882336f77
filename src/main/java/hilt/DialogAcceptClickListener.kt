/*
 * Handles the unsupported-category dialog's accept button by launching ShowTitleEffectLambda as an
 * effect in the dialog's view model scope.
 */
package hilt

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope

class DialogAcceptClickListener(private val owner: UnsupportedCategoryDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = owner.viewModel
        viewModel.launchSetEffect(viewModel.viewModelScope, ShowTitleEffectLambda)
    }
}

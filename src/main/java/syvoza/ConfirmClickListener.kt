/*
 * Handles the dialog's confirm button by launching the owner view model's finishOffer call in that
 * view model's coroutine scope.
 */
package syvoza

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ConfirmClickListener(
    private val owner: SyvoZaDialogFragment,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val vm = owner.viewModel
        vm.viewModelScope.launch { vm.finishOffer() }
    }
}

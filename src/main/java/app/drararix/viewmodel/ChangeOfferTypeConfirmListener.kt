/*
 * Positive-button action of ChangeOfferTypeDialog that forwards the dialog's offer type id to its
 * view model.
 */
package app.drararix.viewmodel

import android.content.DialogInterface

class ChangeOfferTypeConfirmListener(private val dialog: ChangeOfferTypeDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // this.dialog is the fragment field; the unused DialogInterface parameter shadows its
        // name.
        val viewModel = this.dialog.viewModel
        val offerTypeId = this.dialog.offerTypeId
        viewModel.selectOfferType(offerTypeId)
    }
}

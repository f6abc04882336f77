package app.hilt.ui

import alloffers.toolbar.deleteOfferJob
import android.content.DialogInterface
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/*
 * Confirmation for deleting an offer launches the delete job in viewModel scope.
 */
class ConfirmDeleteListener(
    private val owner: OffersFragment,
    private val offerId: String,
) : DialogInterface.OnClickListener {
    /**
     * The button and dialog are ignored. The delete runs in viewModelScope, so it outlives the
     * dialog but not the view model.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        val viewModel = owner.offersViewModel
        viewModel.viewModelScope.launch {
            deleteOfferJob(viewModel, offerId)
        }
    }
}

package app.hilt.ui

import alloffers.toolbar.endOfferJob
import android.content.DialogInterface
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/*
 * Confirmation for ending an offer launches the end job in viewModel scope.
 */
class ConfirmEndListener(
    private val owner: OffersFragment,
    private val offerId: String,
) : DialogInterface.OnClickListener {
    /**
     * The button and dialog are ignored. The end job runs in viewModelScope, so it outlives the
     * dialog but not the view model.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        val viewModel = owner.offersViewModel
        viewModel.viewModelScope.launch {
            endOfferJob(viewModel, offerId)
        }
    }
}

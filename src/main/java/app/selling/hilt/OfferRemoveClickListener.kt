/*
 * Dialog button listener that ends the captured offer by launching EndOfferCoroutine in the
 * selling view model's scope.
 */
package app.selling.hilt

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import orders.list.EndOfferCoroutine
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment

class OfferRemoveClickListener(private val fragment: SellingFragment,
                               private val offerId: String) : DialogInterface.OnClickListener {
    /**
     * The button argument is not checked, so any dialog button this listener is set on ends the
     * offer.
     */
    override fun onClick(dialog: DialogInterface, button: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = EndOfferCoroutine(viewModel, offerId, null))
    }
}

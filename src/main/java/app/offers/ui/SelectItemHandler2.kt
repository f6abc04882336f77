/*
 * Handles choosing an offer card by launching a coroutine in viewModelScope directly, with
 * SelectOfferProductJob built from the view model and the product as its body.
 */
package app.offers.ui

import androidx.lifecycle.viewModelScope
import app.form.parameters.ParametersViewModel
import app.form.parameters.SelectOfferProductJob
import kotlinx.coroutines.launch
import offer.parameters.OfferProduct

class SelectItemHandler2(@JvmField val viewModel: ParametersViewModel)
    : (OfferProduct) -> Unit {
    override fun invoke(it: OfferProduct) {
        viewModel.viewModelScope.launch(block = SelectOfferProductJob(viewModel, it))
    }
}

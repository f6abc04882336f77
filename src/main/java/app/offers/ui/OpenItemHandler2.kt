/*
 * Forwards a request to open an offer product to the view model via launchSetEffect, wrapping the
 * product in LaunchSetEffectAction inside viewModelScope.
 */
package app.offers.ui

import androidx.lifecycle.viewModelScope
import app.form.parameters.LaunchSetEffectAction
import app.form.parameters.ParametersViewModel
import offer.parameters.OfferProduct

class OpenItemHandler2(@JvmField val viewModel: ParametersViewModel)
    : (OfferProduct) -> Unit {
    override fun invoke(it: OfferProduct) {
        viewModel.launchSetEffect(viewModel.viewModelScope, LaunchSetEffectAction(it))
    }
}

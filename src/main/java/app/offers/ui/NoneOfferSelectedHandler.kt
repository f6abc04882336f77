/*
 * Adapts the "none" option's click into a call to launchWithState, running
 * NoneOfferProductSelectedJob in the view model's viewModelScope.
 */
package app.offers.ui

import androidx.lifecycle.viewModelScope
import app.form.parameters.NoneOfferProductSelectedJob
import app.form.parameters.ParametersViewModel

class NoneOfferSelectedHandler(@JvmField val viewModel: ParametersViewModel)
    : () -> Unit {
    override fun invoke() {
        viewModel.launchWithState(viewModel.viewModelScope, NoneOfferProductSelectedJob(viewModel))
    }
}

/*
 * Callback for selecting a parameter that wraps openExtendedParameterJob for that id in a
 * DispatchLambda bound to the view model scope and starts it through launchWithState.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope

import brironor.DispatchLambda

class ParameterSelectHandler(
    private val owner: ParametersFragment
) : (String) -> Unit {

    override fun invoke(parameterId: String) {
        val viewModel = owner.parametersViewModel
        val scope = viewModel.viewModelScope
        viewModel.launchWithState(scope, DispatchLambda(scope) {
            viewModel.openExtendedParameterJob(parameterId)
        })
    }
}

/*
 * Callback for single-value parameter edits that forwards the id, name, input and value to
 * updateSingle, run through dispatch in the view model scope.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope

class ParameterUpdateHandler(
    private val owner: ParametersFragment
) : (String, String, String, String?) -> Unit {

    override fun invoke(parameterId: String, name: String, input: String, value: String?) {
        val viewModel = owner.parametersViewModel
        viewModel.dispatch(viewModel.viewModelScope) {
            viewModel.updateSingle(parameterId, name, input, value)
        }
    }
}

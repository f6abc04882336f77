/*
 * Callback for range inputs that passes the parameter id, name, input pair and value to
 * updateRange via dispatch in the view model scope, casting the pair unchecked to String members.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope

class ParameterInputHandler(
    private val owner: ParametersFragment
) : (String, String, Pair<*, *>, String?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameterId: String, name: String, input: Pair<*, *>, value: String?) {
        val viewModel = owner.parametersViewModel
        viewModel.dispatch(viewModel.viewModelScope) {
            viewModel.updateRange(parameterId, name, input as Pair<String, String>, value)
        }
    }
}

/*
 * Callback that forwards a chosen condition string to the parameters view model and runs
 * updateCondition through dispatch in that view model's scope.
 */
package app.form.parameters

import androidx.lifecycle.viewModelScope

class ConditionHandler(
    private val owner: ParametersFragment
) : (String) -> (Unit) {

    override fun invoke(condition: String) {
        val viewModel = owner.parametersViewModel
        viewModel.dispatch(viewModel.viewModelScope) {
            viewModel.updateCondition(condition)
        }
    }
}

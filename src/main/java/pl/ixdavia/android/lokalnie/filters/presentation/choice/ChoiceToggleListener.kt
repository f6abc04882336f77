/*
 * Does the same as ChoiceCheckListener: it hands the choice id and state to the view model, which
 * launches the select-choice action.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import filters.choice.SelectChoiceLambda as SelectChoiceAction
import app.ui.text.CommonUtils.Companion.viewModelScope as scopeOf

class ChoiceToggleListener(
    private val fragment: ChoiceFragment
) : (String, Boolean) -> Unit {

    override fun invoke(choiceId: String, state: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.launchWithState(scopeOf(viewModel)) { SelectChoiceAction(choiceId, viewModel, state)(it) }
    }
}

/*
 * Passes a choice id and its new state to the fragment's view model, which runs the select-choice
 * action inside its state-aware launch on the view model's scope.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import filters.choice.SelectChoiceLambda as SelectChoiceAction
import app.ui.text.CommonUtils.Companion.viewModelScope as scopeOf

class ChoiceCheckListener(
    private val fragment: ChoiceFragment
) : (String, Boolean) -> Unit {

    override fun invoke(choiceId: String, state: Boolean) {
        // Read on each call, so the listener uses whatever view model the fragment holds at that
        // moment.
        val viewModel = fragment.viewModel
        viewModel.launchWithState(scopeOf(viewModel)) { SelectChoiceAction(choiceId, viewModel, state)(it) }
    }
}

/*
 * Finds the choice with the given id in the current state and, if there is one, launches an update
 * in the view model's scope that adds or removes it; an unknown id changes nothing.
 */
package filters.choice

import androidx.lifecycle.viewModelScope

class SelectChoiceLambda(
        private val choiceId: String,
        private val viewModel: ChoiceViewModel,
        private val selected: Boolean
) : (ChoiceViewState) -> Unit {
    override fun invoke(state: ChoiceViewState) {
        state.choices.find {
            it.id == choiceId
        }?.let { ch ->
            viewModel.launchSetState(
                    scope = viewModel.viewModelScope,
                    reducer = { ToggleChoiceLambda(selected, ch)(this) as ChoiceViewState }
            )
        }
    }
}

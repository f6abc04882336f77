/*
 * Builds the Close action from the current state, pairing the parameter's id and title with the
 * choices selected at that moment.
 */
package filters.choice

import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult

object ToChoiceResult : (ChoiceViewState) -> ChoiceAction {
    override fun invoke(currentState: ChoiceViewState) = ChoiceAction.Close(
            SelectableParameterResult(
                    id = currentState.parameterId,
                    title = currentState.parameterTitle,
                    selectedChoices = currentState.selectedChoices
            )
    )
}

package filters.choice

import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult

object ToChoiceResult : (ChoiceViewState) -> ChoiceAction {
    /**
     * Returns only selectedChoices, not all choices; an empty selection yields an empty result.
     */
    override fun invoke(currentState: ChoiceViewState) = ChoiceAction.Close(
            SelectableParameterResult(
                    parameterId = currentState.parameterId,
                    parameterTitle = currentState.parameterTitle,
                    choices = currentState.selectedChoices
            )
    )
}

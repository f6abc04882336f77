/*
 * A reducer that keeps everything but empties the selected choices.
 */
package filters.choice

object ResetStateLambda : (ChoiceViewState) -> ChoiceViewState {
    override fun invoke(currentState: ChoiceViewState) = currentState.copy(
            selectedChoices = emptyList()
    )
}

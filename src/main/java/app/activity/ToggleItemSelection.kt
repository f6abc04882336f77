/*
 * Reducer that keeps at most one choice item selected and recomputes the visible items from the
 * current query and parameters.
 */
package app.activity

import app.extended.parameters.ExtendedParameterViewState
import app.form.Parameter.ChoiceParameter.ChoiceItem

internal class ToggleItemSelection(
    private val item: ChoiceItem
) : (ExtendedParameterViewState) -> ExtendedParameterViewState {

    /**
     * Items are matched by id only, so another instance with the same id still counts as selected.
     */
    override fun invoke(state: ExtendedParameterViewState): ExtendedParameterViewState {
        // Selecting an already selected item clears the selection, otherwise it becomes the only selected item
        val selectedParameters =
            if (state.selectedParameters.any { it.id == item.id }) emptySet() else setOf(item)
        // Items are filtered again with the new selection so they do not reflect the previous one.
        return state.copy(
            selectedParameters = selectedParameters,
            items = state.filterItems(
                query = state.query,
                parameters = state.parameters,
                selectedParameters = selectedParameters
            )
        )
    }
}

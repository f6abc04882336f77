/*
 * Removes one choice item from the selection by id, then refilters the visible items against the
 * smaller selection.
 */
package app.activity

import app.extended.parameters.ExtendedParameterViewState
import app.form.Parameter.ChoiceParameter.ChoiceItem

class RemoveItemReducer(
        private val item: ChoiceItem
) : Function1<ExtendedParameterViewState, ExtendedParameterViewState> {
    override fun invoke(
            state: ExtendedParameterViewState
    ) = state.let {
        // Removing an id that is not selected changes nothing, and toSet drops duplicates; for
        // example, removing id 3 from {1, 3} gives {1}.
        val updatedParameters = state.selectedParameters.filterNot {
            it.id == item.id
        }.toSet()
        it.copy(
                selectedParameters = updatedParameters,
                items = state.filterItems(
                        query = state.query,
                        parameters = state.parameters,
                        selectedParameters = updatedParameters
                )
        )
    }
}

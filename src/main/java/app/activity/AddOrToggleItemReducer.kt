/*
 * Toggles one choice item in the extended-parameter selection, then recomputes the visible items
 * from the query, the parameters and the new selection.
 */
package app.activity

import app.extended.parameters.ExtendedParameterViewState
import app.form.Parameter.ChoiceParameter.ChoiceItem

class AddOrToggleItemReducer(
        private val item: ChoiceItem
) : Function1<ExtendedParameterViewState, ExtendedParameterViewState> {
    override fun invoke(
            state: ExtendedParameterViewState
    ) = state.let {
        val selectedItems = state.selectedParameters
        // Items match by id, not by equality, so clicking id 7 twice leaves it unselected even if
        // other fields differ.
        val selected = selectedItems.find { f -> f.id == item.id }
        val updatedSelected = if (selected != null) selectedItems - selected else selectedItems + item
        state.copy(
                selectedParameters = updatedSelected,
                items = state.filterItems(state.query, state.parameters, updatedSelected)
        )
    }
}

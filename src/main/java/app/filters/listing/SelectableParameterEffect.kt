/*
 * Turns the view state into an action that opens the selection screen for one selectable
 * parameter. All of the parameter's items become choices, and the preselected ones are read from
 * the stored parameter input.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.filters.presentation.choice.Choice
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData

class SelectableParameterEffect(private val parameter: FilterItem2.SelectableItem) :
		(FiltersViewState) -> FilterAction {

	override fun invoke(viewState: FiltersViewState) = parameter.run {
		val choices = items.map { Choice(it.id, it.value) }
		// The lookup key is rebuilt from the item's id and title. When nothing is stored under it,
		// nothing is preselected.
		val selectedChoices = viewState.parametersInput.choices[
				ParametersInput.Parameter(id, title)]?.map {
			Choice(it.id, it.value)
		} ?: listOf()

		SelectableParameterData(id, title, choices, selectedChoices)
	}.let {
		FilterAction.OpenSelectableParameter(it)
	}
}

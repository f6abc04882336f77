/*
 * A state reducer that writes a selection screen's result back into the parameter input choices,
 * keyed by the result's id and title.
 */
package app.filters.listing

import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterResult

class SelectableParameterUpdate(private val result: SelectableParameterResult)
	: (FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		ParametersInput.Parameter(result.id, result.title).let { key ->
			copy(parametersInput = parametersInput.run {
				// The old entry is dropped first. An empty selection is not re-added, so the key
				// ends up absent rather than mapped to an empty list.
				copy(choices = (choices - key).run {
					result.selectedChoices
							.map { ParametersInput.Choice(it.id, it.name) }
							.takeIf { it.isNotEmpty() }
							?.let { selectedChoices -> this + Pair(key, selectedChoices) }
							?: this
				})
			})
		}
	}
}

/*
 * A state reducer that replaces one entry in the modified parameter ranges. The entry under key is
 * always removed first.
 */
package app.filters.listing

class ParameterRangeUpdate(private val key: ParametersInput.Parameter,
									 private val value: Pair<ParametersInput.Parameter, ParametersInput.RangeInput>?) :
		(FiltersViewState) -> FiltersViewState {

	override fun invoke(viewState: FiltersViewState) = viewState.run {
		copy(parametersInput = parametersInput.copy(modifiedRange = (parametersInput.modifiedRange - key).run {
			// A null value leaves the range cleared. A non-null pair is stored under its own first
			// element, not under key.
			value?.let { this + it } ?: this
		}))
	}
}

/*
 * Callable bound to one slug that, given the current state, applies the matching suggestion. It
 * writes the suggestion into the shared listing filters, then runs the save use case and emits
 * HideKeyboard.
 */
package locationsearch

import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsFlow as executeFlow
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.location.presentation.search.model.LocationSearchEffects

class SelectSuggestionLambda(
    val viewModel: LocationSearchViewModel,
    val slug: String
) :
    (LocationSearchViewState) -> Unit {

    override fun invoke(state: LocationSearchViewState) {
        viewModel.viewModelScope.launch {
            // A slug that is absent from the current suggestions makes the call do nothing.
            state.suggestions.find { it.slug == slug }?.let {
                // Only location inside basicFilters is replaced, and all other shared values are
                // kept.
                viewModel.sharedParams.update {
                    val sharedValues = values
                    val basicFilters = sharedValues.basicFilters
                    SharedListingParamsViewModel.Params.fromValues(
                        sharedValues.copy(basicFilters = basicFilters.copy(location = it))
                    )
                }
                val locationUpdate =
                    viewModel.locationMapper.executeFlow(it)
                // The lambda ignores both arguments, so any save outcome maps to HideKeyboard.
                viewModel.collectAndSetEffect(locationUpdate) { _, _ -> LocationSearchEffects.HideKeyboard }
            }
        }
    }
}

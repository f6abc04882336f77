/*
 * Turns a typed phrase into location suggestions and exposes them as LocationSearchViewState. Each
 * call runs through the shared searchJob, so only the newest phrase's result or reset reaches the
 * state. Construction sends one ListingPageChanged tracking event, while locationMapper and
 * sharedParams are read by SelectSuggestionLambda, not here.
 */
package locationsearch

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.core.flow.executeAsFlow as executeFlow
import app.tracker2.cancelPreviousThenRun
import app.core.result.Result
import app.tracker2.JobRunner
import kotlinx.coroutines.flow.collect
import app.usecase.ListingTrackingUseCase
import billing.ListingTrackingEvent
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import brironor.ReduxViewModel

class LocationSearchViewModel(
    val suggestionRepository: LocationSuggestionsUseCase,
    val locationMapper: SaveLocationUseCase,
    val tracker: ListingTrackingUseCase,
    val sharedParams: SharedListingParamsViewModel
) :
    ReduxViewModel<LocationSearchViewState, LocationSearchEffect>(
        LocationSearchViewState()
    ) {

    /**
     * One handle shared by every searchLocations call: a new phrase cancels the search still running.
     */
    val searchJob = JobRunner<Unit>()

    init {
        // Launched once at construction; the empty collect() drains the tracking flow so that the
        // event is actually sent.
        viewModelScope.launch {
            tracker.executeFlow(ListingTrackingEvent.ListingPageChanged)
                .collect()
        }
    }

    fun searchLocations(phrase: String) {
        viewModelScope.launch {
            if (phrase.isBlank()) {
                // A blank phrase still goes through searchJob, so a pending lookup is cancelled
                // and cannot overwrite the reset to Empty.
                viewModelScope.cancelPreviousThenRun(searchJob) {
                    setState { LocationSearchViewState.Empty }
                }
            } else {
                viewModelScope.cancelPreviousThenRun(searchJob) {
                    val result = suggestionRepository.asFlow(phrase)
                    // Each emitted Result replaces the whole state: Right supplies suggestions,
                    // and Failure supplies basicError with the suggestions back to empty.
                    collectAndSetState(result) { either ->
                        when (either) {
                            is Result.Right -> {
                                val suggestions = either.value
                                // For example, phrase "xyz" with no matches gives suggestions = []
                                // and notFoundLocality = true, unlike Empty, where the flag is
                                // false.
                                val notFound = suggestions.isEmpty() && phrase.isBlank().not()
                                LocationSearchViewState(suggestions = suggestions, notFoundLocality = notFound)
                            }
                            is Result.Failure ->
                                LocationSearchViewState(basicError = either.error)
                        }
                    }
                }
            }
        }
    }

    fun interface Factory {

        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): LocationSearchViewModel
    }
}

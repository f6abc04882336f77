/*
 * Drives the location picker screen as a Redux-style view model, whose state holds the last
 * selected location, the current selection and the radius. On creation it seeds state from the
 * last suggestion and then mirrors the shared listing params. Choosing a location or radius writes
 * into SharedListingParamsViewModel, and those params flow back into state through
 * ParamsStateReducer. The shared params view model is supplied at creation through the assisted
 * Factory.
 */
package location.select

import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import app.core.result.Result
import app.usecase.ListingTrackingUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import billing.ListingTrackingEvent
import location.Location
import location.select.LocationSelectItem.LocationItem
import location.select.LocationSelectItem.LocationItem.LocationLastSelectedItem
import location.select.LocationSelectItem.LocationItem.LocationWholePolandItem
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import brironor.ReduxViewModel

internal class LocationSelectViewModel @AssistedInject constructor(
    private val locationRepository: LastSelectedLocationRepository,
    private val suggestionRepository: SuggestionRepository,
    private val tracker: ListingTrackingUseCase,
    @Assisted
    val sharedListingParamsViewModel: SharedListingParamsViewModel
) : ReduxViewModel<LocationSelectViewState, NavigationEvent>(LocationSelectViewState()) {

    init {
        viewModelScope.launch {
            // collect suspends until the repository flow completes, so the shared-params
            // collection on the next line starts only after lastSuggestion's flow has ended.
            locationRepository.lastSuggestion().collect { suggestion ->
                if (suggestion is Result.Right && suggestion.value != null)
                    // Failures and null values are ignored. A present value sets both the
                    // remembered last location and the current selection.
                    setState { copy(lastSelectedLocation = suggestion.value, selectedLocation = suggestion.value) }
            }
            collectAndSetState(sharedListingParamsViewModel.state, ParamsStateReducer)
        }
    }

    /**
     * Tracking and radius setup run in their own coroutines, so neither waits on the collection in
     * the first init block.
     */
    init {
        viewModelScope.launch { trackOpenLocationPicker() }
        viewModelScope.launch { setRadiuses() }
    }

    /** The search field: ShowPromptEffect's Cancel opens the location search. */
    fun onSearchClick() {
        viewModelScope.launch { setEffect(ShowPromptEffect) }
    }

    fun selectRadius(radius: Int) {
        // The reducer both toggles the radius in state and pushes it into the shared params.
        viewModelScope.launch { setState(SelectedIdStateReducer(radius, this@LocationSelectViewModel)) }
    }

    /**
     * Copies location and radius from the shared params, overwriting any selection that was seeded
     * from the last suggestion.
     */
    private object ParamsStateReducer : (LocationSelectViewState, Params) -> LocationSelectViewState {
        override fun invoke(state: LocationSelectViewState, params: Params) = state.copy(
            selectedLocation = params.values.basicFilters.location,
            selectedRadius = params.values.basicFilters.searchRadius
        )
    }

    fun selectLocation(selection: LocationItem) {
        viewModelScope.launch {
            // Example: a last-selected row yields a Location built from its four fields, while the
            // whole-Poland row yields null, which is stored as the params' location.
            val locationSuggestion: Location? = when (selection) {
                is LocationLastSelectedItem -> {
                    Location(selection.slug, selection.name, selection.county, selection.state)
                }
                is LocationWholePolandItem -> {
                    null
                }
            }

            // Only a concrete location is recorded as a suggestion; the whole-Poland row adds
            // nothing.
            locationSuggestion?.let { location ->
                suggestionRepository.addSuggestedLocation(location)
            }

            // Re-selecting the location already in the params returns them unchanged, so its
            // radius is kept.
            sharedListingParamsViewModel.update {
                // Picking another location clears the search radius
                if (values.basicFilters.location != locationSuggestion) copy(
                    values = values.copy(
                        basicFilters = values.basicFilters.copy(
                            location = locationSuggestion,
                            searchRadius = null
                        )
                    )
                ) else this
            }

            // Local state is set here directly, in addition to the update that arrives through the
            // shared params flow.
            setState { copy(selectedLocation = locationSuggestion) }
        }
    }

    /**
     * Reports the picker's opening (ListingLoadMore is the tracker's location-picker-open event).
     */
    suspend fun trackOpenLocationPicker() =
        tracker(ListingTrackingEvent.ListingLoadMore).collect()

    /**
     * Dagger supplies the repositories and the tracker, and the caller passes the shared params
     * view model.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): LocationSelectViewModel
    }
}

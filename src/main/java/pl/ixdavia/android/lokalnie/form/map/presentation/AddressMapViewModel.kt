/*
 * Drives the address map screen from outside location selections and loading activity. At
 * construction it starts two independent collections in viewModelScope. Selected locations from
 * createLocationUseCase become a start-loading dispatch followed by a select-location process.
 * Loading flags are folded into the view state through LoadingStateUpdater.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.EventChannel
import kotlinx.coroutines.launch
import location.Location
import mapaction.SelectLocationAction
import mapaction.StartLoadingAction
import mapmodel.AddressMapEvent
import mapmodel.AddressMapViewState
import mapusecase.CreateLocationUseCase
import mapusecase.FetchAndGeocodeLocationUseCase
import mapusecase.FetchMetadataUseCase
import mapusecase.GeocodeCoordinatesUseCase

class AddressMapViewModel(
    val createLocationUseCase: CreateLocationUseCase,
    val fetchMetadata: FetchMetadataUseCase,
    val fetchAndGeocodeLocation: FetchAndGeocodeLocationUseCase,
    val geocodeCoordinates: GeocodeCoordinatesUseCase,
) : BaseViewModel<AddressMapViewState, AddressMapEvent>(
    initialState = AddressMapViewState(),
) {

    val events = EventChannel<Unit>()

    init {
        viewModelScope.launch {
            createLocationUseCase.selectedLocation.collect { location ->
                if (location != null) {
                    selectLocation(location)
                }
            }
        }
        viewModelScope.launch {
            loadingTracker
                .isLoadingFlow()
                .collectAndSetState(LoadingStateUpdater)
        }
    }

    /**
     * Runs inside the collector, so the next location is handled only after process returns.
     * StartLoadingAction always goes first.
     */
    private suspend fun selectLocation(location: Location) {
        dispatch(StartLoadingAction)
        process(SelectLocationAction(location))
    }
}

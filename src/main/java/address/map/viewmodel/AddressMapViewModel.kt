package address.map.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.location.AddressCoordinates
import app.location.state.AddressMapViewState
import app.location.state.LocationUpdateState
import app.core.flow.JobRunner
import app.sell.addressmap.SellAddressMapTracker
import form.location.FetchAndGeocodeLocationUseCase
import form.location.GeocodeCoordinatesUseCase
import form.location.LoadDraftTitleUseCase
import form.location.LocationAddressGeocodeUseCase
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

class AddressMapViewModel(
    val geocoder: LocationAddressGeocodeUseCase,
    val selectionSource: LoadDraftTitleUseCase,
    val locationSource: FetchAndGeocodeLocationUseCase,
    val addressSource: GeocodeCoordinatesUseCase,
    val analyticsTracker: SellAddressMapTracker
) : ReduxViewModel<AddressMapViewState, LocationUpdateState>(
    AddressMapViewState()
) {

    val disposables = JobRunner()


    /**
     * Opening is tracked once per view model, before either coroutine starts. The two launches run
     * concurrently, so loading-state collection does not wait for initialLoad to finish.
     */
    init {
        analyticsTracker.trackAddressMapOpen()
        viewModelScope.launch {
            initialLoad(this@AddressMapViewModel)
        }
        viewModelScope.launch {
            collectAndSetState(progressCounter.progressFlow()) { isLoading ->
                copy(createLocationProgress = isLoading)
            }
        }
    }

    /**
     * State is reset before the error effect is emitted, so the effect is handled with selection
     * and geocode progress already cleared.
     */
    suspend fun handleGeocodeResult(error: AppError) {
        setState(ResetStateReducer)
        setEffect(ShowGeocodeErrorEffect(error))
    }

    // The screen's first load: the toolbar title from the draft's category.
    private suspend fun initialLoad(viewModel: AddressMapViewModel) = with(FetchMetadataContinuation) { viewModel.tryToFetchMetadata() }

    // The device's current location, selected on the map (the permission was just granted).
    fun loadLocationOnCurrentCoordinates() {
        viewModelScope.launch { FetchCurrentLocationAction(this@AddressMapViewModel, true)() }
    }

    // The last known location again (retry, or back on screen), without selecting it.
    fun loadLocationOnLastCoordinates() {
        viewModelScope.launch { FetchCurrentLocationAction(this@AddressMapViewModel, false)() }
    }

    // The point the camera stopped at, geocoded while an address is being selected.
    fun loadLocationOnSelectedCoordinates(coordinates: AddressCoordinates) =
        launchWithState(viewModelScope, GeocodeSelectedLocationAction(this, coordinates)::invoke)

    // Confirm: the selected address becomes a location of the offer (LocationCreated).
    fun createLocationEntry() = launchWithState(viewModelScope, CreateLocationAction(this)::invoke)

    // Back or close: an unsuccessful close is tracked and the screen closes (Idle).
    fun cancel() = launchSetEffect(viewModelScope, HideLoadingEffect(this))

    fun resetState() = launchSetState(viewModelScope, ResetStateAction)
}

package address.map.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.location.state.AddressMapViewState
import app.location.state.LocationUpdateState
import app.log.LogBuffer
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

    val disposables = LogBuffer()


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
            collectAndSetState(progressCounter.loadingFlow()) { isLoading ->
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
}

/*
 * Fetches the device location and applies it to the map state. Invoking first sets
 * geocodeInProgress to match selectingAddress, then collects the location source as a flow. Before
 * the first item, firstLocationFetchProgress turns on, and each item turns it off again before
 * being applied. A success goes through ToggleChoiceLambda with the selected flag given at
 * construction. A failure ends selection and sends LastLocationError through handleGeocodeResult.
 */
package address.map.viewmodel

import app.core.error.AppError
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import app.location.state.AddressMapViewState
import filters.choice.ToggleChoiceLambda
import form.location.GeocodeResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.flow.unitFlow

class FetchCurrentLocationAction(
    private val viewModel: AddressMapViewModel,
    private val selected: Boolean
) {

    suspend operator fun invoke() {
        viewModel.launchSetState(viewModel.viewModelScope, SyncMarkerStateReducer)
        viewModel.locationSource
            .unitFlow()
            .onStart { FetchLocationCollector(viewModel)(this) }
            .onEach { FetchErrorCollector(viewModel)(it) }
            .collect(LocationResultCollector(viewModel, selected))
    }

    private class FetchErrorCollector(
        private val viewModel: AddressMapViewModel
    ) {

        suspend operator fun invoke(result: Result<AppError, GeocodeResponse>) {
            // The result is not inspected: success and failure alike clear the first-fetch loading
            // flag before the collector sees the item.
            viewModel.setState(ClearLoadingReducer)
        }

        private object ClearLoadingReducer : (AddressMapViewState) -> AddressMapViewState {
            override fun invoke(state: AddressMapViewState): AddressMapViewState {
                return state.copy(firstLocationFetchProgress = false)
            }
        }
    }

    private class LocationResultCollector(
        private val viewModel: AddressMapViewModel,
        private val selected: Boolean
    ) : FlowCollector<Result<AppError, GeocodeResponse>> {
        override suspend fun emit(value: Result<AppError, GeocodeResponse>) {
            when (value) {
                is Result.Right -> {
                    val geocodeResponse = value.value
                    // The lambda's output is cast to AddressMapViewState, so any other return type
                    // throws here.
                    viewModel.setState { ToggleChoiceLambda(geocodeResponse, selected)(this) as AddressMapViewState }
                }

                is Result.Failure -> viewModel.handleGeocodeResult(value.error)
            }
        }
    }

    private class FetchLocationCollector(
        private val viewModel: AddressMapViewModel
    ) {

        suspend operator fun invoke(collector: FlowCollector<Result<AppError, GeocodeResponse>>) {
            viewModel.setState(SetLocationReadyReducer)
        }

        private object SetLocationReadyReducer : (AddressMapViewState) -> AddressMapViewState {
            override fun invoke(state: AddressMapViewState): AddressMapViewState {
                return state.copy(firstLocationFetchProgress = true)
            }
        }
    }
}

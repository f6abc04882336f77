/*
 * Geocodes the given coordinates, but only if the state passed in says an address is being
 * selected; otherwise the call does nothing. The request asks for no zoom. A success updates the
 * state through ToggleChoiceLambda with selection off, while a failure ends selection and sends
 * LastLocationError.
 */
package address.map.viewmodel

import app.core.error.AppError
import app.core.flow.asFlow
import app.core.result.Result
import app.location.state.AddressMapViewState
import kotlinx.coroutines.flow.FlowCollector
import filters.choice.ToggleChoiceLambda
import form.location.GeocodeCoordinatesUseCase
import form.location.GeocodeResponse
import app.location.AddressCoordinates

class GeocodeSelectedLocationAction(
    private val viewModel: AddressMapViewModel,
    private val selection: AddressCoordinates
) {
    suspend operator fun invoke(state: AddressMapViewState) {
        // The flag is checked once, so ending selection later does not stop a request already
        // being collected.
        if (state.selectingAddress) {
            viewModel.addressSource
                .asFlow(
                    GeocodeCoordinatesUseCase.Params(
                        locationCoordinates = selection,
                        withZoom = false
                    )
                )
                .collect(GeocodeResultCollector(viewModel))
        }
    }

    private class GeocodeResultCollector(
        private val viewModel: AddressMapViewModel
    ) : FlowCollector<Result<AppError, GeocodeResponse>> {
        override suspend fun emit(value: Result<AppError, GeocodeResponse>) {
            when (value) {
                is Result.Right -> {
                    val geocodeResponse = value.value
                    viewModel.setState { ToggleChoiceLambda(geocodeResponse, false)(this) as AddressMapViewState }
                }

                is Result.Failure -> viewModel.handleGeocodeResult(value.error)
            }
        }
    }
}

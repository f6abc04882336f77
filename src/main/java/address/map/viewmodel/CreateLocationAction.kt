/*
 * Turns the confirmed address into a location of the offer. The geocoder runs as a flow on the
 * state's optional address, and the view model's shared progress counter drives
 * createLocationProgress. Each result becomes a one-off effect rather than a state change: success
 * yields LocationCreated, failure yields Error with the same error.
 */
package address.map.viewmodel

import app.core.error.AppError
import app.core.flow.asFlow
import app.location.LocationResult2
import app.location.state.AddressMapViewState
import app.location.state.LocationUpdateState
import app.core.result.Result
import form.location.LocationAddressGeocodeUseCase
import app.core.flow.withProgress

class CreateLocationAction(
    private val viewModel: AddressMapViewModel
) {

    suspend operator fun invoke(state: AddressMapViewState) {
        viewModel.collectAndSetEffect(
            viewModel.geocoder
                .asFlow(LocationAddressGeocodeUseCase.Params(state.optionalAddress))
                .withProgress(viewModel.progressCounter),
            CreateLocationResultReducer(viewModel)
        )
    }

    private class CreateLocationResultReducer(
        private val viewModel: AddressMapViewModel
    ) : (AddressMapViewState, Result<AppError, LocationResult2>) -> LocationUpdateState {

        override fun invoke(
            state: AddressMapViewState,
            response: Result<AppError, LocationResult2>
        ): LocationUpdateState = when (response) {
            is Result.Right -> {
                val location = response.value

                // Tracked inside the reducer, so one close event fires per successful result the
                // flow emits.
                viewModel.analyticsTracker.trackAddressMapClose(isLocationSelected = true)

                LocationUpdateState.LocationCreated(
                    locationResult = location,
                )
            }

            is Result.Failure -> LocationUpdateState.Error(
                error = response.error,
            )
        }
    }
}

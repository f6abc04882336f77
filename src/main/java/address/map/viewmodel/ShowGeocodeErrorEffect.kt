/*
 * Wraps the given error in LastLocationError as a one-off effect; the current state is ignored.
 */
package address.map.viewmodel

import app.core.error.AppError
import app.location.state.AddressMapViewState
import app.location.state.LocationUpdateState

class ShowGeocodeErrorEffect(
    private val result: AppError
) : (AddressMapViewState) -> LocationUpdateState {
    override fun invoke(state: AddressMapViewState): LocationUpdateState {
        return LocationUpdateState.LastLocationError(result)
    }
}

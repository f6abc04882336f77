/*
 * Leaving without confirming: tracks a close with no location selected and returns Idle, whatever
 * the state.
 */
package address.map.viewmodel

import app.location.state.AddressMapViewState
import app.location.state.LocationUpdateState

class HideLoadingEffect(
    private val viewModel: AddressMapViewModel
) : (AddressMapViewState) -> LocationUpdateState {
    override fun invoke(state: AddressMapViewState): LocationUpdateState {
        viewModel.analyticsTracker.trackAddressMapClose(isLocationSelected = false)
        return LocationUpdateState.Idle
    }
}

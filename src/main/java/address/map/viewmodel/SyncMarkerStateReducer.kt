/*
 * Sets geocodeInProgress equal to selectingAddress: true gives true, false clears any earlier
 * progress.
 */
package address.map.viewmodel

import app.location.state.AddressMapViewState

object SyncMarkerStateReducer : (AddressMapViewState) -> AddressMapViewState {
    override fun invoke(state: AddressMapViewState): AddressMapViewState {
        return state.copy(geocodeInProgress = state.selectingAddress)
    }
}

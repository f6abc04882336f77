/*
 * Ends address selection and clears geocodeInProgress, leaving every other state field as it was.
 */
package address.map.viewmodel

import app.location.state.AddressMapViewState

object ResetStateReducer : (AddressMapViewState) -> AddressMapViewState {
    override fun invoke(state: AddressMapViewState): AddressMapViewState {
        return state.copy(selectingAddress = false, geocodeInProgress = false)
    }
}

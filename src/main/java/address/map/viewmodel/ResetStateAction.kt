/*
 * Returns the state to address-selecting mode, turns off zoom on address update and clears any
 * error.
 */
package address.map.viewmodel

import app.location.state.AddressMapViewState

internal object ResetStateAction : (AddressMapViewState) -> AddressMapViewState {

    override fun invoke(state: AddressMapViewState): AddressMapViewState {
        return state.copy(selectingAddress = true, addressUpdateWithZoom = false, error = null)
    }
}

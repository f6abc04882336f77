/*
 * Stateless function object returning a copy of the map state with only isLoading replaced.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation

import mapmodel.AddressMapViewState

object LoadingStateUpdater : (AddressMapViewState, Boolean) -> AddressMapViewState {

    override fun invoke(state: AddressMapViewState, isLoading: Boolean): AddressMapViewState =
        state.copy(isLoading = isLoading)
}

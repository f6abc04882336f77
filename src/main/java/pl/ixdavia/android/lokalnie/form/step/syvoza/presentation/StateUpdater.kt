/*
 * Stateless function object that copies the advertisement options state, replacing only isLoading.
 * SyvoZaViewModel uses it for loading flags.
 */
package pl.ixdavia.android.lokalnie.form.step.syvoza.presentation

import optionsmodel.AdvertisementOptionsViewState

object StateUpdater : (AdvertisementOptionsViewState, Boolean) -> AdvertisementOptionsViewState {

    override fun invoke(state: AdvertisementOptionsViewState, isLoading: Boolean) =
        state.copy(isLoading = isLoading)
}

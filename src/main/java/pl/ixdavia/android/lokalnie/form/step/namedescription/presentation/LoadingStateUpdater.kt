/*
 * Maps a loading flag onto the name-and-description screen state through copy, changing only
 * isLoading.
 */
package pl.ixdavia.android.lokalnie.form.step.namedescription.presentation

import namedescriptionmodel.NameDescriptionState

internal object LoadingStateUpdater : (NameDescriptionState, Boolean) -> NameDescriptionState {

  override fun invoke(state: NameDescriptionState, isLoading: Boolean): NameDescriptionState {
    return state.copy(isLoading = isLoading)
  }
}

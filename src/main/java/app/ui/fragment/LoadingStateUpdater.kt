/*
 * Reducer that copies the given loading flag into the state's actionProgress.
 */
package app.ui.fragment

import app.secondfactor.SecondFactorViewState

val LoadingStateUpdater: (SecondFactorViewState, Boolean) -> SecondFactorViewState = { state, loading -> state.copy(actionProgress = loading) }

/*
 * Reducer that returns a copy of the state with progress switched on.
 */
package app.ui.fragment

import app.secondfactor.SecondFactorViewState

val SetInitializedState: (SecondFactorViewState) -> SecondFactorViewState = { state -> state.copy(progress = true) }

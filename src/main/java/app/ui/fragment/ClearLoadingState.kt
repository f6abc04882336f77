/*
 * Reducer that returns a copy of the view state with progress cleared.
 */
package app.ui.fragment

import app.secondfactor.SecondFactorViewState

val ClearLoadingState: (SecondFactorViewState) -> SecondFactorViewState = { state -> state.copy(progress = false) }

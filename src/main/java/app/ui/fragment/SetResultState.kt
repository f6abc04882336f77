/*
 * Reducer that copies a result's error into the state, so a successful result resets the error to
 * null.
 */
package app.ui.fragment

import app.core.error.AppError
import app.core.result.Result
import app.secondfactor.domain.SecondFactorAction
import app.secondfactor.SecondFactorViewState
import either.getErrorOrNull

class SetResultState(private val result: Result<AppError, SecondFactorAction>) : (SecondFactorViewState) -> SecondFactorViewState {
    override fun invoke(state: SecondFactorViewState) = state.copy(error = result.getErrorOrNull())
}

/*
 * Receives each initialization result. It first writes the result's error into the state, which
 * resets the error to null on success, and then passes any successful action to the view model's
 * handleAction.
 */
package app.ui.fragment

import app.core.error.AppError
import app.core.result.Result
import app.secondfactor.domain.SecondFactorAction
import either.getOrNull
import kotlinx.coroutines.flow.FlowCollector

class InitializationCollector(private val viewModel: SecondFactorVerificationViewModel) : FlowCollector<Result<AppError, SecondFactorAction>> {
    override suspend fun emit(value: Result<AppError, SecondFactorAction>) {
        viewModel.setState(SetResultState(value))

        value.getOrNull()?.let { action ->
            viewModel.handleAction(action)
        }
    }
}

/*
 * Completion hook for the initialization flow that clears the progress flag through
 * ClearLoadingState. onCompletion runs it when the flow ends normally, fails or is cancelled, and
 * the cause is ignored.
 */
package app.ui.fragment

import app.core.error.AppError
import app.core.result.Result
import app.secondfactor.domain.SecondFactorAction
import kotlinx.coroutines.flow.FlowCollector

class FetchInitializationErrorHandler(private val viewModel: SecondFactorVerificationViewModel) : suspend (FlowCollector<Result<AppError, SecondFactorAction>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<AppError, SecondFactorAction>>, cause: Throwable?) = viewModel.setState(ClearLoadingState)
}

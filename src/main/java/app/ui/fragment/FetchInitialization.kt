/*
 * Start hook for the initialization flow. Before SwitchingAction is collected, it marks the view
 * state as in progress through SetInitializedState and ignores the collector it is given.
 */
package app.ui.fragment

import app.core.error.AppError
import app.core.result.Result
import app.secondfactor.domain.SecondFactorAction
import kotlinx.coroutines.flow.FlowCollector

class FetchInitialization(private val viewModel: SecondFactorVerificationViewModel) : suspend (FlowCollector<Result<AppError, SecondFactorAction>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<AppError, SecondFactorAction>>) = viewModel.setState(SetInitializedState)
}

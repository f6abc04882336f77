/*
 * Runs the acceptance-clear use case as a flow and collects it into the view model. For each
 * emitted Result, success or error alike, it sets a ConversationEffectNone(false) effect.
 */
package app.welvitix

import androidx.lifecycle.viewModelScope
import app.talvadex.WelviTixAcceptanceClearUseCase
import app.core.flow.unitFlowFromUseCase
import app.core.result.Result
import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector

internal object OnAgeAcceptedContinuation {

    suspend fun onAgeAccepted(
        viewModel: WelviTixViewModel,
        repository: WelviTixAcceptanceClearUseCase
    ) = repository.unitFlowFromUseCase().collect(AgeAcceptedCollector(viewModel))

    class AgeAcceptedCollector(private val viewModel: WelviTixViewModel) : FlowCollector<Result<AppError, Unit>> {
        override suspend fun emit(value: Result<AppError, Unit>) {
            // The Result is not inspected, so an AppError produces the same effect as success.
            viewModel.launchSetEffect(viewModel.viewModelScope, AgeAcceptedEffectReducer(false))
        }
    }
}

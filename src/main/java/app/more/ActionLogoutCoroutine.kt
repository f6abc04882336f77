/*
 * Logs out from the More screen. It collects a use-case flow from configProvider, raises
 * logoutProgress when collection starts, and turns each emitted result into one-shot effects.
 */
package app.more

import app.core.flow.unitFlowFromUseCase
import app.more2.MoreAction
import either.getErrorOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

internal class ActionLogoutCoroutine(private val viewModel: MoreViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configProvider.unitFlowFromUseCase()
            .onStart {
                viewModel.setState {
                    copy(logoutProgress = true)
                }
            }
            .catch {
                viewModel.setState {
                    copy(logoutProgress = false)
                }
            }
            .collect {
                // An error result first sends LogoutError, and Dismiss follows for every emitted
                // item, error or not.
                it.getErrorOrNull()?.let { appError ->
                    viewModel.setEffect {
                        MoreAction.LogoutError(
                            error = appError
                        )
                    }
                }
                viewModel.setEffect {
                    MoreAction.Dismiss
                }
            }
    }
}

/*
 * Executes the use case under a time limit and emits a Unit Right once execution returns.
 */
package app.core.flow

import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull

internal class UseCaseInvokeContinuation<T>(private val timeoutMillis: Long, private val useCase: app.core.usecase.SuspendUseCase<T, *>,
    private val params: T) {
  suspend fun run(scope: FlowCollector<app.core.result.Result<AppError, Unit>>) {
    // On timeout the block is cancelled and returns null, so nothing is emitted to the collector.
    withTimeoutOrNull(timeoutMillis) {
      useCase.execute(params = params)
      scope.emit(value = app.core.result.Result.Right(value = Unit))
    }
  }
}

/*
 * Executes the stored use case with its stored params, then emits the returned value wrapped as
 * Right on the given collector.
 */
package app.core.flow

import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector

internal class ResultUseCaseInvokeContinuation<out T : Any?>(private val useCase: app.core.usecase.SuspendUseCase<Any?, T>, private val params: Any?) {
  suspend fun run(flow: FlowCollector<app.core.result.Result<AppError, T>>) {
    flow.emit(app.core.result.Result.Right(value = useCase.execute(params = params)))
  }
}

/*
 * Converts any thrown error to its AppError form and emits it as a Failure on the given result
 * collector.
 */
package app.core.flow

import app.core.error.AppError
import app.core.error.toAppError
import kotlinx.coroutines.flow.FlowCollector

internal class ResultUseCaseErrorHandler {
  suspend fun <T : Any?> run(flow: FlowCollector<app.core.result.Result<AppError, T>>, error: Throwable) {
    flow.emit(app.core.result.Result.Failure(error = error.toAppError()))
  }
}

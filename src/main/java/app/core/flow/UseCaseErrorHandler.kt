/*
 * For flows whose success value is Unit, converts a thrown error to AppError and emits it as a
 * Failure.
 */
package app.core.flow

import app.core.error.AppError
import app.core.error.toAppError
import kotlinx.coroutines.flow.FlowCollector

internal class UseCaseErrorHandler {
  suspend fun run(flow: FlowCollector<app.core.result.Result<AppError, Unit>>, error: Throwable) {
    flow.emit(app.core.result.Result.Failure(error = error.toAppError()))
  }
}

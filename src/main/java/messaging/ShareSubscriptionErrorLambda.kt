/*
 * Converts an exception into an AppError and emits it downstream as a Failure, so errors reach
 * collectors as values.
 */
package messaging

import app.core.error.toAppError
import app.core.result.Result
import app.core.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class ShareSubscriptionErrorLambda<T> {

    suspend operator fun invoke(collector: FlowCollector<Result<AppError, T>>, error: Throwable) {
        // toAppError maps an arbitrary Throwable to the app's error type.
        val appError = error.toAppError()
        val value: Result<AppError, T> = Result.Failure(appError)
        collector.emit(value)
    }
}

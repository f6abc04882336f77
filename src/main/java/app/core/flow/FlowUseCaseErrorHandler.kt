/*
 * Each upstream value is emitted as Result.Right, and an upstream exception ends the flow with one
 * Result.Failure.
 */
package app.core.flow

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<T>.withErrorHandling(): Flow<Result<AppError, Any?>> =
    RightMappedFlow(this).catch { exception: Throwable ->
        emit(Result.Failure(exception.toAppError()))
    }

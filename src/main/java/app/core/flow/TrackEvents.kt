@file:JvmName("TrackEvents")

package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import kotlinx.coroutines.flow.Flow

/** Runs a tracking use case for one event, as a cold flow of its result (await it with awaitCompletion). */
fun <P, R> app.core.usecase.SuspendUseCase<P, R>.trackEvent(event: P): Flow<Result<AppError, R>> = asFlow(event)

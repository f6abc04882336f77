/*
 * Convenience extensions that supply the params argument, passing Unit for parameterless use
 * cases, then delegate to executeAsEitherWithParams or asFlow.
 */
package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import app.core.usecase.SuspendUseCase

suspend fun <T : Any?> SuspendUseCase<Unit, T>.executeAsEither(): Result<AppError, T> =
    executeAsEitherWithParams(params = Unit)

suspend fun <P : Any?, T : Any?> SuspendUseCase<P, T>.executeAsEither(params: P): Result<AppError, T> =
    executeAsEitherWithParams(params = params)

/**
 * Builds the flow with Unit as params, so callers of a parameterless use case pass nothing.
 */
fun <T : Any?> SuspendUseCase<Unit, T>.unitFlow() = asFlow(params = Unit)

fun <T : Any?> SingleUseCase<Unit, T>.unitFlow() = asFlow(params = Unit)

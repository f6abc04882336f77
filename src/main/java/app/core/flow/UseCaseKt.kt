package app.core.flow

import app.core.error.AppError
import app.core.result.Result
import either.asEither

/**
 * Runs execute with Unit as params and returns its outcome as a Result.
 */
suspend inline fun <T : Any?> ResultUseCase<T>.executeAsEither(): Result<AppError, T> = asEither(computation =
    { execute(params = Unit) })

suspend inline fun <P : Any?, T : Any?> ResultUseCase<T>.executeAsEither(params: P): Result<AppError, T> =
    asEither(computation = { execute(params = params) })

suspend inline fun <P : Any?> UseCase<P>.executeAsEither(params: P):
    Result<AppError, Unit> = asEither(computation = {
  invoke(params = params)
})

/**
 * Shorthand for asFlow with Unit as params.
 */
inline fun <T : Any?> ResultUseCase<T>.unitFlow()
    = asFlow(params = Unit)

inline fun SingleUseCase.unitFlow()
    = asFlow(params = Unit)

inline fun UseCase<Unit>.unitFlow() = asFlow(params = Unit)

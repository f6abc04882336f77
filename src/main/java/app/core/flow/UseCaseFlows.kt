package app.core.flow

import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import app.core.usecase.SuspendUseCase
import brironor.ProgressCounter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The use-case base that most repositories and use cases extend.
 */
typealias AbstractSerialCodec<P, R> = SuspendUseCase<P, R>

/**
 * Runs the use case once; a thrown error comes back as a Failure.
 */
suspend fun <P, R> SuspendUseCase<P, R>.executeAsEitherWithParams(params: P): Result<AppError, R> =
    try {
        Result.Right(execute(params))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Result.Failure(throwable.toAppError())
    }

/**
 * Runs the use case once for its effect only; the value is dropped.
 */
suspend fun <P> SuspendUseCase<P, *>.executeAsEitherUnitResult(params: P): Result<AppError, Unit> =
    executeAsEitherWithParams(params).map { }

/**
 * A cold flow that runs the use case on each collection and emits its one outcome.
 */
fun <P, R> SuspendUseCase<P, R>.asFlow(params: P): Flow<Result<AppError, R>> =
    flow<Result<AppError, R>> { emit(Result.Right(execute(params))) }
        .catch { emit(Result.Failure(it.toAppError())) }

operator fun <P, R> SuspendUseCase<P, R>.invoke(params: P): Flow<Result<AppError, R>> = asFlow(params)

fun <P, R> SuspendUseCase<P, R>.executeAsFlow(params: P): Flow<Result<AppError, R>> = asFlow(params)

fun <P, R> SuspendUseCase<P, R>.invokeAsFlow(params: P): Flow<Result<AppError, R>> = asFlow(params)

fun <R> SuspendUseCase<Unit, R>.unitFlowFromUseCase(): Flow<Result<AppError, R>> = asFlow(Unit)

fun <R> SuspendUseCase<Unit, R>.unitFlowFromScope(): Flow<Result<AppError, R>> = asFlow(Unit)

fun <R> unitFlow(input: SuspendUseCase<Unit, R>): Flow<Result<AppError, R>> = input.asFlow(Unit)

/**
 * Counts the flow as running on the counter from its start until its first value has reached the collector, or its end,
 * whichever comes first (a flow that observes the draft never ends, and its screen must not keep showing progress).
 */
fun <T> Flow<T>.withProgress(counter: ProgressCounter): Flow<T> = flow {
    var counting = true
    counter.increment()
    try {
        collect {
            emit(it)
            if (counting) {
                counting = false
                counter.decrement()
            }
        }
    } finally {
        if (counting) counter.decrement()
    }
}

/**
 * Each value becomes a Right; an error ends the flow with one Failure.
 */
fun <T> Flow<T>.asResultFlow(): Flow<Result<AppError, T>> =
    map<T, Result<AppError, T>> { Result.Right(it) }
        .catch { emit(Result.Failure(it.toAppError())) }

fun <P, R> SingleUseCase<P, R>.asFlow(params: P): Flow<Result<AppError, R>> = execute(params).asResultFlow()

fun <R> SingleUseCase<Unit, R>.unitFlowFromUseCase(): Flow<Result<AppError, R>> = asFlow(Unit)

fun <R> SingleUseCase<Unit, R>.unitFlowFromScope(): Flow<Result<AppError, R>> = asFlow(Unit)

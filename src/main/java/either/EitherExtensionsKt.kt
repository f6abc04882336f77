/*
 * Runs a suspend block and turns any Throwable it throws into a Left through toAppError, and
 * offers readers that reduce an Either to its Right value or to null or a fallback, both readers
 * built on the local fold.
 */
package either

import app.core.error.AppError
import app.core.error.toAppError
import arrow.core.Either

suspend fun <R> asEither(block: suspend () -> R): Either<AppError, R> =
    try {
        Either.Right(block())
    } catch (throwable: Throwable) {
        Either.Left(throwable.toAppError())
    }

fun <T> Either<AppError, T>.errorOrNull(): AppError? =
    when (this) {
        is Either.Right -> null
        is Either.Left -> value
    }

fun <T> Either<AppError, T>.getOrNull(): T? =
    fold(null) { it }

/**
 * A Left's value is never inspected, e.g. Left(err).fold(0) { 1 } gives 0.
 */
fun <A, B, C> Either<A, B>.fold(
    onFailure: C,
    func: (B) -> C
): C =
    when (this) {
        is Either.Right -> func(value)
        is Either.Left -> onFailure
    }

fun <A, B> Either<A, B>.getOrElse(value: B): B =
    fold(value) { it }

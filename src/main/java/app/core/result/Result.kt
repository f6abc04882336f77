/*
 * Two-case outcome type, Right for a value and Failure for an error, with readers that turn it
 * into a nullable, a thrown exception, a fallback or a mapped result.
 */
package app.core.result

/**
 * The outcome of an operation: Right holds the value, Failure the error. Success and Left are the
 * other names the callers use for the same two cases.
 */
sealed class Result<out L, out R> {

    data class Right<out R>(val value: R) : Result<Nothing, R>()

    data class Failure<out L>(val error: L) : Result<L, Nothing>() {
        val value: L get() = error
    }

    typealias Success<R> = Right<R>

    typealias Left<L> = Failure<L>

    fun isSuccess(): Boolean = this is Right

    fun isFailure(): Boolean = this is Failure

    fun getOrNull(): R? = (this as? Right)?.value

    fun valueOrNull(): R? = getOrNull()

    fun orNull(): R? = getOrNull()

    fun errorOrNull(): L? = (this as? Failure)?.error

    /**
     * A Failure whose error is not a Throwable is thrown as an IllegalStateException carrying the
     * error's toString.
     */
    fun getOrThrow(): R = when (this) {
        is Right -> value
        is Failure -> throw (error as? Throwable ?: IllegalStateException(error.toString()))
    }

    /**
     * Swapping turns Right(5) into Failure(5) and a Failure back into a Right.
     */
    fun swap(): Result<R, L> = when (this) {
        is Right -> Failure(value)
        is Failure -> Right(error)
    }

    inline fun <C> fold(ifFailure: (L) -> C, ifRight: (R) -> C): C = when (this) {
        is Right -> ifRight(value)
        is Failure -> ifFailure(error)
    }

    /**
     * Unlike the two-lambda fold, this drops a Failure's error and returns the fixed onFailure
     * value.
     */
    inline fun <C> fold(onFailure: C, ifRight: (R) -> C): C = when (this) {
        is Right -> ifRight(value)
        is Failure -> onFailure
    }

    inline fun <T> map(transform: (R) -> T): Result<L, T> = when (this) {
        is Right -> Right(transform(value))
        is Failure -> this
    }

    inline fun <T> mapLeft(transform: (L) -> T): Result<T, R> = when (this) {
        is Right -> this
        is Failure -> Failure(transform(error))
    }

    companion object {
        fun <R> right(value: R): Result<Nothing, R> = Right(value)

        fun <L> failure(error: L): Result<L, Nothing> = Failure(error)
    }
}

/**
 * Folds with the default for any Failure, so Failure(e).getOrElse(0) is 0 and
 * Right(7).getOrElse(0) is 7.
 */
fun <L, R> Result<L, R>.getOrElse(default: R): R = fold(default) { it }

fun <L, R> Result<L, R>.getOrNull(): R? = (this as? Result.Right)?.value

fun <L, R> Result<L, R>.errorOrNull(): L? = (this as? Result.Failure)?.error

package app.core.result

/**
 * Either value of the app's flows: Right holds the value, Failure (also called Left) the error.
 */
sealed class Either<out L, out R> {

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    data class Failure<out L>(val value: L) : Either<L, Nothing>() {
        val error: L get() = value
    }

    typealias Left<L> = Failure<L>

    fun orNull(): R? = (this as? Right)?.value

    fun getOrNull(): R? = orNull()

    fun failureOrNull(): L? = (this as? Failure)?.value

    fun getOrElse(default: @UnsafeVariance R): R = (this as? Right)?.value ?: default

    inline fun <T> map(transform: (R) -> T): Either<L, T> = when (this) {
        is Right -> Right(transform(value))
        is Failure -> this
    }

    fun toErrorResult(): L? = failureOrNull()
}

/*
 * Closed set of error kinds that Throwable.toAppError produces and AppError.toMessage turns into
 * text; ThrowableError and ServerError are nested in UnknownError but extend AppError directly,
 * not UnknownError.
 */
package app.core.error

sealed class AppError {
    object NoNetworkError : AppError()
    object TimeoutError : AppError()
    object UnauthorizedError : AppError()

    sealed class OtherError : AppError() {
        abstract val statusCode: Int
    }

    object UnknownError : AppError() {
        data class ThrowableError(val throwable: Throwable) : AppError() {
            override fun toString(): String = throwable.toString()
        }

        abstract class ServerError : AppError()
    }
}

/*
 * Maps AppError variants to an HTTP-style code string, a display name, or a localized message
 * through ResourceErrorMessages. Variants not listed give null for the code and their toString for
 * the name.
 */
package app.errors

import android.content.res.Resources
import app.core.error.AppError
import app.core.error.toMessage

fun AppError.toHttpCode(): String? {
    return when (this) {
        is AppError.OtherError -> "$statusCode"
        is AppError.TimeoutError -> "408"
        is AppError.UnauthorizedError -> "401"
        else -> null
    }
}

fun AppError.toLocalizedMessage(resources: Resources): String {
    return toMessage(resources, ResourceErrorMessages)
}

fun AppError.toErrorName(): String? {
    return when (this) {
        is AppError.TimeoutError -> "Timeout"
        is AppError.NoNetworkError -> "No internet"
        is AppError.UnauthorizedError -> "Unauthorized"
        is AppError.OtherError -> "0 null"
        is AppError.UnknownError.ThrowableError -> throwable.message
        else -> toString()
    }
}

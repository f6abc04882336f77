/*
 * Turns any Throwable into an AppError by searching its cause chain, then turns an AppError into
 * user text, handing unknown errors to a ResourceFormatter.
 */
package app.core.error

import android.content.res.Resources
import app.core.error.AppError.NoNetworkError
import app.core.error.AppError.OtherError
import app.core.error.AppError.TimeoutError
import app.core.error.AppError.UnauthorizedError
import app.core.error.AppError.UnknownError
import pl.ixdavia.android.lokalnie.R
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Checks run in order, so a chain holding both an UnknownHostException and a 401 HttpException
 * gives NoNetworkError; each check walks the chain again from the outermost throwable, and
 * anything unmatched, such as an HTTP 500, becomes ThrowableError wrapping the original.
 */
fun Throwable.toAppError(): AppError {
    if (this.causeChain().any { it is UnknownHostException }) return NoNetworkError
    if (this.causeChain().any { it is SocketTimeoutException }) return TimeoutError
    if (this.causeChain().any { it is HttpException && it.code() == 401 }) return UnauthorizedError
    return UnknownError.ThrowableError(this)
}

/**
 * The throwable and its causes, outermost first.
 */
private fun Throwable.causeChain(): Sequence<Throwable> = generateSequence(this) { it.cause }

fun AppError.toMessage(resources: Resources, unknownErrorParser: ResourceFormatter): String =
    when {
        // Timeout and no-network share one title; equality works because both are singletons.
        this == TimeoutError || this == NoNetworkError -> resources.getString(R.string.no_network_error_title)

        this is OtherError -> {
            resources.getString(R.string.something_went_wrong_try_again)
        }

        // UnauthorizedError and the bare UnknownError object match no branch above, so they get
        // the generic else text.
        this is UnknownError.ThrowableError -> unknownErrorParser.formatPrice(resources, this)
        this is UnknownError.ServerError -> unknownErrorParser.formatAmount(resources, this)
        else -> resources.getString(R.string.something_went_wrong_try_again)
    }

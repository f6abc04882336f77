/*
 * Supplies the resource text behind toLocalizedMessage. Server errors always show the generic
 * unknown-error string. Throwable errors are matched by exception type: both social-login types
 * give the login-failed string, and any IOException gives the network string.
 */
package app.errors

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import app.core.error.AppError
import app.core.error.ResourceFormatter
import billing.TokenExchangeException
import login.SocialLoginException
import social.SocialLoginFailure
import java.io.IOException

object ResourceErrorMessages : ResourceFormatter {
    override fun formatAmount(resources: Resources, error: AppError.UnknownError.ServerError): String {
        return resources.getString(R.string.error_unknown)
    }

    override fun formatPrice(resources: Resources, error: AppError.UnknownError.ThrowableError): String {
        // The order of these checks decides which text wins when a throwable matches more than one
        // type. TokenExchangeException is the only case that shows the exception's own message
        // instead of a resource string.
        return when (val throwable = error.throwable) {
            is SocialLoginException -> resources.getString(R.string.error_login_failed)
            is TokenExchangeException -> throwable.message
            is SocialLoginFailure -> resources.getString(R.string.error_login_failed)
            is IOException -> resources.getString(R.string.error_network)
            else -> resources.getString(R.string.error_unknown)
        }
    }
}

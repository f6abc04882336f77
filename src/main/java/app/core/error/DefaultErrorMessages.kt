/*
 * ResourceFormatter that gives the same something_went_wrong_try_again string for both thrown and
 * server errors, never reading the error passed in.
 */
package app.core.error

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R

object DefaultErrorMessages : ResourceFormatter {
    override fun formatPrice(resources: Resources, error: AppError.UnknownError.ThrowableError): String =
        resources.getString(R.string.something_went_wrong_try_again)

    override fun formatAmount(resources: Resources, error: AppError.UnknownError.ServerError): String =
        resources.getString(R.string.something_went_wrong_try_again)
}

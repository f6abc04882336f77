/*
 * Turns app errors into user-facing strings from resources. formatPrice picks a message by the
 * type of the wrapped throwable, and formatAmount picks one by the type of the server error. Each
 * falls back to a fixed string for unmatched types.
 */
package app.errormessages

import android.content.res.Resources

import app.core.error.AppError
import app.core.error.ResourceFormatter
import app.geolocation.NoLocationException
import app.location.ForeignAddressException
import app.location.MalformedAddressException
import app.photo2.PhotoCropFailure
import java.io.IOException
import pl.ixdavia.android.lokalnie.form.main.presentation.FormError

object ErrorMessageMapper : ResourceFormatter {

    override fun formatPrice(
        resources: Resources,
        error: AppError.UnknownError.ThrowableError
    ): String {
        // Branches are checked top to bottom and the first matching type wins, so a more specific
        // exception must stay above any supertype it extends, such as IOException.
        return when (error.throwable) {
            is MalformedAddressException -> resources.getString(R.string.error_address_malformed)
            is ForeignAddressException -> resources.getString(R.string.error_address_foreign)
            is FormError.ValidationError -> resources.getString(R.string.error_validation)
            is NoLocationException -> resources.getString(2131951933)
            is IOException -> resources.getString(2131951886)
            else -> resources.getString(2131951935)
        }
    }

    override fun formatAmount(
        resources: Resources,
        error: AppError.UnknownError.ServerError
    ): String {
        return when (error) {
            is PhotoCropFailure -> resources.getString(R.string.error_crop)
            else -> resources.getString(2131951885)
        }
    }
}

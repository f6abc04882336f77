package credentials.login

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.uilogin.R

/**
 * Checks a login form field: the error text to show under it, or null when the value is valid.
 */
class CredentialsInputValidator(private val resources: Resources) {

    /**
     * An empty (or null) value is invalid.
     */
    fun format(value: String?): String? =
        if (value.isNullOrEmpty()) resources.getString(R.string.login_field_required) else null
}

package location.warning

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R

/** The texts of the location warnings (the sorting sheet's snackbar). */
object WarningMessages {
    fun messageOf(warning: LocationWarning): Int = when (warning) {
        is LocationWarning.Resolution -> R.string.location_warning_settings
        LocationWarning.Unavailable -> R.string.location_warning_unavailable
    }
}

/** The warning's text, as [messages] words it. */
fun LocationWarning.toMessage(resources: Resources, messages: WarningMessages): String =
    resources.getString(messages.messageOf(this))

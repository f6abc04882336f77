package location.warning

import android.content.IntentSender

/**
 * Why a location could not be taken: the settings need the user (Resolution) or none is available.
 */
sealed class LocationWarning {
    data class Resolution(val intentSender: IntentSender) : LocationWarning()

    object Unavailable : LocationWarning()
}

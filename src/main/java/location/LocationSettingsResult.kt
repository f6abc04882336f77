package location

import android.content.IntentSender

/**
 * The settings prompt that turns location on.
 */
data class LocationSettingsResult(val intentSender: IntentSender)

/*
 * Opens a private preferences file for the content-restriction acceptance time and mirrors the
 * stored value in a state flow.
 */
package welvitix

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class WelviTixPreferences(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(
        "lokalnie_adult_content_restriction_preferences",
        Context.MODE_PRIVATE,
    )

    /**
     * Seeded once at construction, with 0 when nothing is stored.
     */
    val acceptedTimestamp = MutableStateFlow(
        preferences.getLong(KEY_ACCEPTED_TIMESTAMP, 0L)
    )

    private companion object {
        const val KEY_ACCEPTED_TIMESTAMP = "key_content_restriction_accepted_timestamp"
    }
}

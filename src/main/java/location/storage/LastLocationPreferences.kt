/*
 * Holds the private preferences file and the Moshi adapter for Location2. It also holds an
 * in-memory flow that is seeded once, at construction, from the JSON stored under
 * KEY_LAST_LOCATION. A missing entry seeds null. Later file changes reach the flow only if a
 * writer also updates it.
 */
package location.storage

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import location2.Location2

internal class LastLocationPreferences(
    context: Context,
    moshi: Moshi
) {
    val preferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val adapter: JsonAdapter<Location2> = moshi.adapter(Location2::class.java)

    val cachedLocation: MutableStateFlow<Location2?> = MutableStateFlow(
        preferences
            .getString(KEY_LAST_LOCATION, null)
            ?.let { adapter.fromJson(it) }
    )

    companion object {
        private const val FILE_NAME = "lokalnie_location_preferences"
        const val KEY_LAST_LOCATION = "lokalnie_last_location_saved"
    }
}

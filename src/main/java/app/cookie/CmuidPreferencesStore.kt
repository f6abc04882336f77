/*
 * Opens one private SharedPreferences file under a fixed name and exposes it for other classes to
 * read and write.
 */
package app.cookie

import android.content.Context
import android.content.SharedPreferences

class CmuidPreferencesStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val PREF_NAME = "lokalnie_cmuid_storage"
    }
}

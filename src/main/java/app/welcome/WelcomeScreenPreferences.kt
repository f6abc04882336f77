/*
 * Supplies the welcome screen's private SharedPreferences lazily, opening the file only when the
 * preferences are first read.
 */
package app.welcome

import android.content.Context
import android.content.SharedPreferences

class WelcomeScreenPreferences(private val context: Context) : PreferencesHolder {
    override val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            "lokalnie_welcome_screen_preferences",
            Context.MODE_PRIVATE
        )
    }
}

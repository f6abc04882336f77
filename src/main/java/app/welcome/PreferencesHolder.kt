package app.welcome

import android.content.SharedPreferences

/**
 * A store that opens its shared-preferences file on first use.
 */
interface PreferencesHolder {
    val preferences: Lazy<SharedPreferences>
}

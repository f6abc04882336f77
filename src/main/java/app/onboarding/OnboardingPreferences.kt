/*
 * Opens a private SharedPreferences file when the object is built and exposes it through the
 * preferences property, for callers to read and write.
 */
package app.onboarding

import android.content.Context
import android.content.SharedPreferences

class OnboardingPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "lokalnie_show_onboarding_preferences",
        Context.MODE_PRIVATE
    )
}

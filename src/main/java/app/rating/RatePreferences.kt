package app.rating

import android.content.Context
import android.content.SharedPreferences

class RatePreferences(context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE. Renaming the file loses previously stored values.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("lokalnie_rate_app_preferences", 0)

    /** The same preferences, under the name CompositeUseCase reads them by. */
    val sharedPreferences: SharedPreferences get() = preferences
}

package app.push

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file that holds this device's push registration (and nothing else: logout clears
 * it whole).
 */
class PreferenceProvider(private val context: Context) {
    fun preferences(): SharedPreferences =
        context.getSharedPreferences("lokalnie_push_registration", Context.MODE_PRIVATE)
}

package app.tracker2

import android.content.Context
import android.content.SharedPreferences

class DeviceIdStore(
    context: Context,
) {
    /**
     * The application context keeps this store from holding an Activity alive.
     */
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("pl.ixdavia.lokalnie.cm.android.device.id", Context.MODE_PRIVATE)

    /** The device's id (InstanceInfo reads it): made on the first read and kept in the preferences. */
    val id: String
        get() = prefs.getString(KEY_ID, null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString(KEY_ID, it).apply() }

    companion object {
        private const val KEY_ID = "device_id"
    }
}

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

    companion object {
    }
}

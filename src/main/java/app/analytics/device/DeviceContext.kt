/*
 * Collects system services, package info and the network-state permission result from a Context
 * once, for the value providers to read.
 */
package app.analytics.device

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.content.ContextCompat.checkSelfPermission

class DeviceContext(context: Context) {
    /**
     * getPackageInfo throws if the package cannot be found, which aborts construction.
     */
    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    /**
     * The !! makes construction fail if the service is unavailable.
     */
    val connectivityManager: ConnectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    val telephonyManager: TelephonyManager = context.getSystemService(TelephonyManager::class.java)!!
    @Suppress("InlinedApi")
    val hasNetworkPermission: Boolean = checkSelfPermission(context, ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
    val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!
    /**
     * Recomputed on every read, so each screen provider gets fresh metrics from the default
     * display.
     */
    @Suppress("DEPRECATION")
    val displayMetrics: DisplayMetrics
        get() = windowManager.defaultDisplay
            .let { DisplayMetrics().apply(it::getMetrics) }
}

/*
 * Reports whether the active network has a Wi-Fi transport. The result is false without network
 * permission, or when no capabilities are returned for the active network.
 */
package app.analytics.device

import android.net.NetworkCapabilities
import app.tracking.model.ValueProvider

class NetworkTransportCheck(private val owner: DeviceContext) : ValueProvider {
    override operator fun invoke(): Boolean = if (owner.hasNetworkPermission) {
        owner.connectivityManager.getNetworkCapabilities(owner.connectivityManager.activeNetwork)?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ?: false
    } else false
}

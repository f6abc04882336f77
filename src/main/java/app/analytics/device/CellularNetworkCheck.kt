/*
 * Reports whether the active network uses cellular transport, as a Boolean tracking value.
 */
package app.analytics.device

import android.net.NetworkCapabilities
import app.tracking.model.ValueProvider

internal class CellularNetworkCheck(
    private val deviceContext: DeviceContext
): ValueProvider {

    /**
     * Elvis binds tighter than &&, so the result is false without the network-state permission or
     * when no capabilities come back; without the permission the manager is never queried.
     */
    override fun invoke(): Any? =
        deviceContext.hasNetworkPermission
            && deviceContext.connectivityManager
            .getNetworkCapabilities(deviceContext.connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
}

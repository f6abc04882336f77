/*
 * Turns ConnectivityManager callbacks into a cold Flow of NetworkStatus. Each collector registers
 * its own callback for networks with the internet capability. It first receives a status read from
 * activeNetwork, and the callback is unregistered when collection stops. distinctUntilChanged
 * drops repeats: an Available from the first read, followed by onAvailable for the same network,
 * reaches the collector once.
 */
package network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

sealed class NetworkStatus {
    object Available : NetworkStatus()

    object Unavailable : NetworkStatus()
}

/**
 * Follows whether a network with internet access is up: the current state first, then each change.
 */
class NetworkStatusTracker(context: Context) {
    /**
     * The !! makes construction fail with a NullPointerException when the context returns no
     * ConnectivityManager.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

    val networkStatus: Flow<NetworkStatus> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // trySend is used because the callbacks run outside any coroutine; it never
                // suspends the system's callback thread.
                trySend(NetworkStatus.Available)
            }

            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus.Unavailable)
            }
        }
        trySend(if (connectivityManager.activeNetwork != null) NetworkStatus.Available else NetworkStatus.Unavailable)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        // callbackFlow requires awaitClose. It suspends until the collector cancels, and only then
        // removes the callback.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

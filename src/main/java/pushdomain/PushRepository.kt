package pushdomain

import fcm.TokenEntry

/**
 * This device's push registration: sent to the backend and stored locally.
 */
interface PushRepository {
    suspend fun registerDevice(fcmToken: String, variant: String, userId: String): TokenEntry

    suspend fun unregisterDevice(deregistrationToken: String)

    fun getDeviceRegistration(): TokenEntry

    fun saveDeviceRegistration(entry: TokenEntry)

    fun clearDeviceRegistration()
}

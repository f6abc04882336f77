/*
 * Registers and deregisters the device for push through GraphQL mutations and keeps the
 * registration in shared preferences under four keys. registerDevice only builds a TokenEntry;
 * callers persist it with saveDeviceRegistration and read it back with getDeviceRegistration.
 */
package app.push

import app.apollo3.ApolloClientHolder
import app.graphql2.DeregisterDeviceMutation
import app.graphql2.RegisterDeviceMutation
import fcm.TokenEntry
import pushdomain.PushRepository

internal class PushRepositoryImpl(val preferencesProvider: PreferenceProvider, val pushApi: ApolloClientHolder) : PushRepository {
    override suspend fun registerDevice(fcmToken: String, variant: String, userId: String): TokenEntry {
        val result = pushApi.apolloClient.mutation(RegisterDeviceMutation(fcmToken, variant)).execute()
        // The entry is stamped with the current time in milliseconds; the deregistration token is
        // null when the response has no data or no registerDevice field.
        return TokenEntry(
            fcmToken,
            userId,
            result.data?.registerDevice?.deregistrationToken,
            System.currentTimeMillis()
        )
    }

    override fun getDeviceRegistration(): TokenEntry {
        val userId = preferencesProvider.preferences().getString("lokalnie_id", null)
        val token = preferencesProvider.preferences().getString("lokalnie_token", null)
        val deregisterToken = preferencesProvider.preferences().getString("lokalnie_deregistration_token", null)
        // Missing entries read back as null strings and a time of 0, so an empty store yields a
        // TokenEntry of nulls.
        val timestamp = preferencesProvider.preferences().getLong("lokalnie_registration_time", 0L)
        return TokenEntry(token, userId, deregisterToken, timestamp)
    }

    override suspend fun unregisterDevice(deregistrationToken: String) {
        pushApi.apolloClient.mutation(DeregisterDeviceMutation(deregistrationToken)).execute()
    }

    override fun saveDeviceRegistration(entry: TokenEntry) {
        preferencesProvider.preferences().edit()
            .putString("lokalnie_id", entry.userId)
            .putString("lokalnie_token", entry.token)
            .putString("lokalnie_deregistration_token", entry.deregistrationToken)
            .putLong("lokalnie_registration_time", entry.registrationTime)
            .apply()
    }

    override fun clearDeviceRegistration() {
        // clear() removes every entry in this preferences file, not only the four registration
        // keys.
        preferencesProvider.preferences().edit().clear().apply()
    }
}

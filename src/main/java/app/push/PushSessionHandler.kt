/*
 * Ties push registration to the session: login schedules a refresh with a null argument, and
 * logout deregisters the stored token and wipes push preferences.
 */
package app.push

import app.graphql2.DeregisterDeviceMutation
import app.session.SessionCloser
import app.session.SessionRefresher
import logging.Logger
import pushdomain.PushRepository

internal class PushSessionHandler(private val registrationCleaner: TokenRefreshScheduler, pushRepository: PushRepositoryImpl) : SessionCloser,
    SessionRefresher {
    private val pushRepository: PushRepository = pushRepository

    override suspend fun onLogin() {
        registrationCleaner.scheduleRefresh(null)
    }

    override suspend fun onLogout() {
        try {
            // Without a stored deregistration token there is nothing to undo, so no network call
            // is made.
            val token = pushRepository.getDeviceRegistration().deregistrationToken ?: return
            (pushRepository as PushRepositoryImpl).pushApi.apolloClient.mutation(DeregisterDeviceMutation(token)).execute()
            pushRepository.preferencesProvider.preferences().edit().clear().apply()
        } catch (e: Throwable) {
            Logger.error("Could not deregister device $e")
        }
    }
}

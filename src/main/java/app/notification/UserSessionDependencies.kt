/*
 * Bundles the token refresh scheduler, preference store and session preferences for passing as one
 * object.
 */
package app.notification

import app.push.TokenRefreshScheduler
import app.session.SessionPreferences
import app.storage.PreferenceStore

class UserSessionDependencies(
    val sessionService: TokenRefreshScheduler,
    val preferenceStore: PreferenceStore,
    val userSessionRepository: SessionPreferences
)

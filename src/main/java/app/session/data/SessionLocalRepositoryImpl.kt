/*
 * Stores session tokens, user ids, the token expiry and a logged-in flag in SharedPreferences
 * under fixed keys. Each setter commits its own edit with apply, which updates memory at once and
 * writes to disk in the background. Consequently, a sequence of saves made by a caller is not
 * applied as one unit. Reads fall back to null, false or 0 when a key is absent.
 */
package app.session.data

import android.content.SharedPreferences
import app.session.SessionPreferences

class SessionLocalRepositoryImpl(private val preferences: SharedPreferences) : SessionPreferences {

    override fun saveAccessToken(accessToken: String?) {
        // Passing null removes the key, so a later getAccessToken returns null.
        preferences.edit().putString(ACCESS_TOKEN, accessToken).apply()
    }

    override fun saveRefreshToken(refreshToken: String?) {
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).apply()
    }

    override fun getAccessToken(): String? = preferences.getString(ACCESS_TOKEN, null)

    /**
     * Derived only from the stored flag. It does not check whether tokens are present.
     */
    override fun isLoggedOut(): Boolean = isLoggedIn().not()

    override fun getRefreshToken(): String? = preferences.getString(REFRESH_TOKEN, null)

    override fun getUserId(): String? = preferences.getString(USER_ID, null)

    override fun saveAccessTokenExpiresAt(accessTokenExpiresAt: Long) {
        preferences.edit().putLong(ACCESS_TOKEN_EXPIRES_AT, accessTokenExpiresAt).apply()
    }

    override fun getAllegroUserId(): String? = preferences.getString(ALLEGRO_USER_ID, null)

    override fun isLoggedIn(): Boolean = preferences.getBoolean(IS_LOGGED_IN, false)

    /**
     * All four changes go in one edit. The Allegro user id and the token expiry are left in place.
     */
    override fun clearTokens() {
        preferences.edit()
            .putString(ACCESS_TOKEN, null)
            .putString(REFRESH_TOKEN, null)
            .putString(USER_ID, null)
            .putBoolean(IS_LOGGED_IN, false)
            .apply()
    }

    override fun setLoggedIn() {
        preferences.edit().putBoolean(IS_LOGGED_IN, true).apply()
    }

    override fun saveUserId(userId: String) {
        preferences.edit().putString(USER_ID, userId).apply()
    }

    override fun saveAllegroUserId(userId: String) {
        preferences.edit().putString(ALLEGRO_USER_ID, userId).apply()
    }

    /**
     * Returns 0 when no expiry has been saved yet.
     */
    override fun getAccessTokenExpiresAt(): Long = preferences.getLong(ACCESS_TOKEN_EXPIRES_AT, 0L)

    private companion object {
        const val ACCESS_TOKEN = "lokalnie_access_token"
        const val REFRESH_TOKEN = "lokalnie_refresh_token"
        const val USER_ID = "lokalnie_user_id"
        const val ALLEGRO_USER_ID = "lokalnie_allegro_user_id"
        const val ACCESS_TOKEN_EXPIRES_AT = "lokalnie_access_token_expires_at"
        const val IS_LOGGED_IN = "lokalnie_is_logged_in"
    }
}

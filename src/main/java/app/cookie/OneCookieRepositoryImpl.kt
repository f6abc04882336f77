/*
 * Implements TokenStore for the _cmuid cookie. getToken reads the cookie from the service's
 * set-cookie response headers. setToken and getLabel write and read a stored value under one key
 * in CmuidPreferencesStore's preferences.
 */
package app.cookie

import app.storage2.TokenStore
import pl.ixdavia.android.lokalnie.one.cookie.data.networking.OneCookieService

internal class OneCookieRepositoryImpl(
    private val oneCookieService: OneCookieService,
    private val cmuidPreferencesStore: CmuidPreferencesStore
) : TokenStore {
    override suspend fun getToken(): String {
        // first throws NoSuchElementException when no set-cookie value contains _cmuid; otherwise
        // it returns that whole header value, attributes included.
        return oneCookieService.oneCookieCheck()
            .headers()
            .values(HEADER_SET_COOKIE)
            .first { it.contains("_cmuid") }
    }

    override fun getLabel(): String? {
        return cmuidPreferencesStore.preferences.getString(COOKIE_CMUID_KEY, null)
    }

    override fun setToken(cmuid: String) {
        cmuidPreferencesStore.preferences
            .edit()
            .putString(COOKIE_CMUID_KEY, cmuid)
            .apply()
    }

    companion object {
        private const val COOKIE_CMUID_KEY = "lokalnie_cmuid"
        private const val HEADER_SET_COOKIE = "set-cookie"
    }
}

/*
 * On each message, writes the provider's token as a cookie for the given base URL, and skips the
 * write when the token is null or empty.
 */
package app.cookies

import android.webkit.CookieManager
import app.security.DataDomeProvider

class DataDomeCookieSetter(private val cookieManager: CookieManager, private val cookieValueProvider: DataDomeProvider) :
    MessageListener {
    override fun onMessage(baseUrl: String) {
        val cookieValue = cookieValueProvider.getToken()?.takeIf { it.isNotEmpty() }

        // For a token abc, the cookie string becomes datadome=abc.
        cookieValue?.run { cookieManager.setCookie(baseUrl, "$COOKIE_NAME=$cookieValue") }
    }

    companion object {
        private const val COOKIE_NAME = "datadome"
    }
}

/*
 * Forwards each message's base URL to its handler list, which holds one DataDome cookie setter
 * built from the given cookie manager and provider, then flushes cookies.
 */
package app.webview.session

import android.webkit.CookieManager
import app.cookies.DataDomeCookieSetter
import app.cookies.MessageListener
import app.security.DataDomeProvider

class CookieSyncGroup(
    cookieManager: CookieManager,
    private val cookieStore: DataDomeProvider,
) : MessageListener {

    private val handlers: List<MessageListener> = listOf(
        DataDomeCookieSetter(
            cookieManager = cookieManager,
            cookieValueProvider = cookieStore,
        ),
    )

    override fun onMessage(baseUrl: String) {
        val cookieManager = CookieManager.getInstance()
        handlers.forEach { it.onMessage(baseUrl) }
        // Flush runs after all handlers, and it is called on the CookieManager singleton rather
        // than the constructor's manager.
        cookieManager.flush()
    }
}

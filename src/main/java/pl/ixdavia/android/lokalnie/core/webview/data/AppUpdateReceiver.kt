/*
 * Receiver that, after the base class handles the broadcast, clears all WebView cookies when this
 * app is updated and no user is logged in.
 */
package pl.ixdavia.android.lokalnie.core.webview.data

import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.session.SessionPreferences
import app.webview.AppUpdateReceiverBase

@AndroidEntryPoint
class AppUpdateReceiver : AppUpdateReceiverBase() {

    @Inject
    lateinit var sessionRepository: SessionPreferences

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        when (intent?.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                if (!sessionRepository.isLoggedIn()) {
                    // Removal is asynchronous and its result callback is ignored.
                    CookieManager.getInstance().removeAllCookies { }
                }
            }
        }
    }
}

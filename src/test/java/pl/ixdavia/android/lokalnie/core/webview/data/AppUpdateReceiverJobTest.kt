/*
 * Sets a web cookie, broadcasts ACTION_MY_PACKAGE_REPLACED to this app's own package, runs the
 * main looper so the manifest receiver handles it, then reads the cookie back. Done once logged in
 * and once logged out, only the second run must lose the cookie.
 */
package pl.ixdavia.android.lokalnie.core.webview.data

import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The app-updated broadcast (the manifest's AppUpdateReceiver, injected by the app's component): the
 * web views' cookies are cleared after an update only when nobody is logged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AppUpdateReceiverJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    private fun cookieAfterUpdate(): String? {
        CookieManager.getInstance().setCookie("https://lokalnie.test", "session=abc")
        // setPackage limits delivery to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        // Without idling, the broadcast would not yet be handled when the cookie is read.
        shadowOf(Looper.getMainLooper()).idle()
        return CookieManager.getInstance().getCookie("https://lokalnie.test")
    }

    @Test
    fun `an update clears the web cookies of a logged-out user only`() {
        // Logged in, the update must leave the cookie as it was set.
        app.appComponent.sessionPreferences.get().setLoggedIn()
        assertEquals("session=abc", cookieAfterUpdate())
        // After clearTokens the session counts as logged out. The helper sets the cookie again
        // first, so a null result comes from the update alone.
        app.appComponent.sessionPreferences.get().clearTokens()
        assertNull(cookieAfterUpdate())
    }
}

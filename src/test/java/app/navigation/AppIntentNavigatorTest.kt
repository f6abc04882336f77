/*
 * Builds AppIntentNavigator on a dev environment whose base URL host, lokalnie.test, is the site.
 * It checks canHandle on a range of links, then navigate with a fallback callback counted by hand.
 * Robolectric records any started activity.
 */
package app.navigation

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment

/**
 * Which links the app opens itself: its own schemes and the pages of its web host open in MainActivity; any other
 * host (a look-alike or a subdomain too) and other schemes go to the link's fallback (the browser).
 */
@RunWith(RobolectricTestRunner::class)
class AppIntentNavigatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The host of this base URL is the one web host the navigator accepts; the second argument is
     * the socket URL.
     */
    private val navigator = AppIntentNavigator(app, ApiEnvironment.DevEnvironment("https://lokalnie.test", "wss://lokalnie.test/socket"))

    @Test
    fun `own schemes and the web host open in the app, other hosts and schemes do not`() {
        assertTrue(navigator.canHandle(Uri.parse("alokalnie://oferta/macbook-air-m1")))
        assertTrue(navigator.canHandle(Uri.parse("internal-deeplink://user-consents")))
        assertTrue(navigator.canHandle(Uri.parse("https://lokalnie.test/oferta/macbook-air-m1")))
        // Plain http on the site's host is accepted as well as https.
        assertTrue(navigator.canHandle(Uri.parse("http://lokalnie.test/konto/smart")))
        // A host that only begins with the site's host is rejected, so the match is on the whole
        // host.
        assertFalse(navigator.canHandle(Uri.parse("https://lokalnie.test.example.com/oferta/1")))
        assertFalse(navigator.canHandle(Uri.parse("https://m.lokalnie.test/oferta/1")))
        // The right host under another scheme is still rejected.
        assertFalse(navigator.canHandle(Uri.parse("ftp://lokalnie.test/oferta/1")))
        assertFalse(navigator.canHandle(Uri.parse("mailto:pomoc@lokalnie.test")))
    }

    @Test
    fun `a link of another host goes to its fallback, a page of the site opens in MainActivity`() {
        var fallbacks = 0
        // A foreign link calls its fallback once and starts no activity.
        navigator.navigate(NavigationDestination.OpenDeepLinkDestination("https://example.com/pomoc") { fallbacks++ }, false)
        assertEquals(1, fallbacks)
        assertNull(shadowOf(app).nextStartedActivity)

        // A site link leaves the count at 1: its fallback is not called.
        navigator.navigate(NavigationDestination.OpenDeepLinkDestination("https://lokalnie.test/pomoc") { fallbacks++ }, false)
        assertEquals(1, fallbacks)
        // nextStartedActivity takes the activity off Robolectric's queue; the earlier null showed
        // the foreign link had queued nothing.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("pl.ixdavia.android.lokalnie.main.MainActivity", opened.component?.className)
        // The link itself is passed as the intent's data.
        assertEquals("https://lokalnie.test/pomoc", opened.dataString)
    }
}

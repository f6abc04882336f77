/*
 * Checks which checkout addresses BuyWebViewRouter takes over and which it leaves to the
 * checkout's web view. The router is built over a recording navigator, a real ComponentActivity
 * set up by Robolectric and a tracker whose analytics sink does nothing. Each test calls
 * shouldHandleUrl through handles, then reads two things: the destinations collected in opened,
 * and the tracker's lastTimestamp. JUnit makes a new instance for every test, so opened, the
 * tracker and the router start fresh each time.
 */
package buy

import android.net.Uri
import androidx.activity.ComponentActivity
import app.auth.SessionValueFetcher
import app.links.CustomTabsLauncher
import app.navigation.NavigationDestination
import app.render.ExcludedWebViewPathsFetcher
import environment.GetEnvironmentTypeWorker
import featureflag.RemoteConfigFeatureFlagRepository
import kotlinx.coroutines.runBlocking
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.buy.presentation.BuyWebViewRouter
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironmentProvider
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage

/** The checkout's web-view router: the bought-offers list opens in the app, payment pages load in the checkout and start the payment timing. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRoutingTest {
    /**
     * Host that prefixes every address the tests pass to the router; the recording navigator is
     * given the same one.
     */
    private val web = "https://lokalnie.test"
    /**
     * Filled by the recording navigator; the tests assert both its contents and its size, so a
     * stray navigation fails them.
     */
    private val opened = mutableListOf<NavigationDestination>()
    /**
     * The sink is a dynamic proxy whose every method answers null, so the tracker's analytics
     * calls go nowhere; the tests read only its lastTimestamp.
     */
    private val tracker = BuyTracker(java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(tracking.AnalyticsSink::class.java)) { _, _, _ -> null } as tracking.AnalyticsSink)

    /**
     * The activity behind CustomTabsLauncher and the back dispatcher must be set up first, so the
     * router is only built once that is done.
     */
    private val router = run {
        val navigator = offers.TradeSteps.recordingNavigator(web, opened)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // One remote-config repository over local storage feeds both the excluded-paths fetcher
        // and the feature-flag repository.
        val remoteConfig = RemoteConfigProvider.createRepository(com.squareup.moshi.Moshi.Builder().build(), LocalRemoteConfigStorage())
        BuyWebViewRouter(
            navigator,
            GetEnvironmentTypeWorker(DefaultSource()).apply { environmentPreferences = ApiEnvironmentProvider() },
            ExcludedWebViewPathsFetcher(remoteConfig),
            object : Logger { override fun log(message: String) = Unit },
            tracker,
            SessionValueFetcher(RemoteConfigFeatureFlagRepository(remoteConfig)),
            CustomTabsLauncher(activity, activity.lifecycle),
            activity.onBackPressedDispatcher,
        )
    }

    /**
     * Clearing both API address properties keeps an address set during one test from reaching the
     * next test in the same JVM.
     */
    @After
    fun tearDown() {
        System.clearProperty(ApiEnvironment.URL_PROPERTY)
        System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
    }

    /**
     * A true result means the router handled the address itself; false leaves it for the web view
     * to load.
     */
    private fun handles(url: String) = runBlocking { router.shouldHandleUrl(Uri.parse(url), null) }

    @Test
    fun theBoughtOffersListOpensInTheAppAndAPaymentPageLoadsInTheCheckout() {
        assertTrue(handles("$web/konto/oferty/kupione"))
        // single() also proves the router navigated exactly once.
        assertEquals(NavigationDestination.ShowOrdersDestination("$web/konto/oferty/kupione"), opened.single())

        assertFalse(handles("$web/lokalnie/platnosci/pay1"))
        // The payment page is not handled, yet it must still stamp the payment timing.
        assertNotNull(tracker.lastTimestamp)
        // Still one destination: loading the payment page added no navigation.
        assertEquals(1, opened.size)
    }

    /** An order summary's address without its order (nothing after the marker): no thank-you page, the checkout's web view loads it. */
    @Test
    fun aSummaryWithoutItsOrderStaysInTheCheckout() {
        // The address ends at the summary marker with an empty order part.
        assertFalse(handles("$web/zamowienie/platnosc/podsumowanie/"))
        assertTrue(opened.isEmpty())
    }
}

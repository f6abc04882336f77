package pickuppoint.map.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import stub.backend.BackendRule
import stub.device.Screen
import stub.maps.MapsStandIn

/**
 * The checkout's pickup-point map: the page asks for the map, which opens over the checkout with its view model from the
 * fragment component, draws the backend stand-in's points around the page's initial point, shows a tapped point's
 * details and hands the reserved point back to the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class],
    instrumentedPackages = ["com.google.android.gms.maps"],
)
class PickupPointMapJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val link get() = PickupPointMapSteps.checkoutLink(backend)
    private fun drawn() = PickupPointMapSteps.drawn()
    private fun idleUntil(done: () -> Boolean) = PickupPointMapSteps.idleUntil(done)

    @Test
    fun theCheckoutsMapShowsTheBackendsPointsAndHandsTheReservedOneBack() {
        PickupPointMapSteps.checkout(link).use { controller ->
            val checkout = PickupPointMapSteps.openMap(controller, link, PickupPointMapSteps.INPOST)
            val activity = controller.get()
            // The points of the chosen option inside the camera's bounds are drawn: Warsaw's, not Poznań's.
            assertTrue(drawn().toString(), "WAW01M" in drawn() && "POZ01M" !in drawn() && "OR-WAW-1" !in drawn())

            // A tapped point shows its details; reserving it closes the map and the page gets the point.
            MapsStandIn.map.tapMarker(MapsStandIn.map.shown().first { (it.tag as? PickupPoint)?.id == "WAW01M" })
            val screen = Screen(activity)
            idleUntil { "Paczkomat WAW01M" in screen.texts() }
            assertTrue(screen.texts().toString(), "ul. Marszałkowska 100, 00-026 Warszawa" in screen.texts())
            screen.tap(activity.getString(R.string.pickup_point_reserve))
            idleUntil { activity.navController.currentDestination?.id != R.id.pickupPointMapFragment && checkout.isResumed && checkout.view != null }
            // Back on the checkout, whose view (and web view) was made again: its page loads and starts again.
            val pageView = checkout.requireView().findViewById<WebView>(pl.ixdavia.android.lokalnie.corewebview.R.id.webView)
            val page = shadowOf(pageView)
            idleUntil { page.lastLoadedUrl != null }
            page.webViewClient.onPageStarted(pageView, link, null)
            idleUntil { page.lastEvaluatedJavascript?.contains("WAW01M") == true }
            val script = page.lastEvaluatedJavascript
            assertTrue(script, script.contains("pickupPointSelected") && script.contains("WAW01M"))
        }
    }
}

/** The steps to the checkout's map, shared by the map's job tests. */
internal object PickupPointMapSteps {
    const val INPOST = """{"id":"d-inpost","name":"Paczkomat","priceCents":1299,"previousPriceCents":null,"isSmartAllowed":true}"""

    fun checkoutLink(backend: BackendRule) = "${backend.baseUrl()}/zamowienie/macbook-air-m1"

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
        }
    }

    fun drawn() = runCatching { MapsStandIn.map.shown().mapNotNull { (it.tag as? PickupPoint)?.id } }.getOrDefault(emptyList())

    fun checkout(link: String) = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))

    /** The checkout opens from its link; its page asks for the map of the given options (d-inpost chosen). */
    fun openMap(controller: ActivityController<MainActivity>, link: String, options: String): Fragment {
        val earlier = runCatching { MapsStandIn.map }.getOrNull() // an earlier test's map (the stand-in keeps the last one)
        OnboardingPreferences(RuntimeEnvironment.getApplication()).preferences.edit()
            .putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        val activity = controller.setup().get()
        val checkout = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as Fragment
        val webView = checkout.requireView().findViewById<WebView>(pl.ixdavia.android.lokalnie.corewebview.R.id.webView)
        val web = shadowOf(webView)
        idleUntil { web.lastLoadedUrl != null }
        assertEquals(R.id.menu_cart_button, activity.navController.currentDestination?.id) // the checkout (BuyFragment) loads its link
        assertEquals(link, web.lastLoadedUrl)
        web.webViewClient.onPageStarted(webView, link, null)
        shadowOf(activity).clearNextStartedActivities()
        val bridge = web.getJavascriptInterface("lokalnieMobileApp")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(
            bridge,
            """{"type":"openPickupPointsMap","data":{"selectedDeliveryOptionId":"d-inpost","deliveryOptions":[$options],""" +
                """"initialPoint":{"longitude":21.011,"latitude":52.231}}}"""
        )
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The app-wide navigator hands the map to MainActivity (singleTask): the intent comes back to it as a new intent.
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        idleUntil { activity.navController.currentDestination?.id == R.id.pickupPointMapFragment }
        assertEquals(R.id.pickupPointMapFragment, activity.navController.currentDestination?.id)
        idleUntil { runCatching { MapsStandIn.map }.getOrNull() !== earlier && drawn().isNotEmpty() }
        return checkout
    }
}

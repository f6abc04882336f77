package buy

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.MainActivity
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The checkout as the app opens it: a link to an offer's checkout (what the offer page's "buy" becomes) opens MainActivity
 * on BuyFragment, whose web view loads the checkout page; the page asks for the pickup-point map through the bridge
 * (the map itself and the point it hands back: PickupPointMapJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CheckoutJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun aCheckoutLinkOpensTheCheckoutPageWhichAsksForTheMap() {
        OnboardingPreferences(RuntimeEnvironment.getApplication()).preferences.edit()
            .putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        val link = "${backend.baseUrl()}/zamowienie/macbook-air-m1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.menu_cart_button, activity.navController.currentDestination?.id)
            val checkout = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as Fragment
            val webView = checkout.requireView().findViewById<WebView>(pl.ixdavia.android.lokalnie.corewebview.R.id.webView)
            val web = shadowOf(webView)
            val end = System.currentTimeMillis() + 10_000
            while (web.lastLoadedUrl == null && System.currentTimeMillis() < end) idle()
            assertEquals(link, web.lastLoadedUrl)

            // The page starts (the bridge is set up) and asks for the map of its pickup points.
            web.webViewClient.onPageStarted(webView, link, null)
            shadowOf(activity).clearNextStartedActivities()
            val bridge = web.getJavascriptInterface("lokalnieMobileApp")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(
                bridge,
                """{"type":"openPickupPointsMap","data":{"selectedDeliveryOptionId":"d2","deliveryOptions":[{"id":"d2","name":"Paczkomat",""" +
                    """"priceCents":1299,"previousPriceCents":null,"isSmartAllowed":true}],"initialPoint":{"longitude":21.0,"latitude":52.2}}}"""
            )
            idle()
            assertTrue(shadowOf(activity).nextStartedActivity != null)
        }
    }
}

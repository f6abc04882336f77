package pl.ixdavia.android.lokalnie.selling.presentation

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.flow.executeAsFlow
import app.credentials.CredentialsLoginUseCase
import app.di.credentialsLoginUseCase
import app.di.exchangeTokenAndCreateSessionUseCase
import app.navigation.AppIntentNavigator
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The Sell tab as the bottom bar opens it: SellingFragment with its view model from the app's DI, showing the
 * signed-in seller anna's sections from the backend stand-in (statistics, Smart! plan, her offers, her orders).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SellTabJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private fun texts(view: View) = offers.TradeSteps.shownTexts(view)

    /** Steps through the shown list (the screen's R.id.recyclerView) and collects its texts until [until] holds. */
    private fun listTexts(activity: MainActivity, until: (Set<String>) -> Boolean): Set<String> {
        val shown = mutableSetOf<String>()
        val end = System.currentTimeMillis() + 15_000
        var step = 0
        while (System.currentTimeMillis() < end && !until(shown)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView) ?: continue
            list.scrollToPosition(step++ % maxOf(1, list.adapter!!.itemCount))
            shown += texts(list)
        }
        return shown
    }

    @Test
    fun sellerSeesHerStatisticsOffersAndOrders() {
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            val wanted = listOf("Twoje statystyki", "Aktywne ogłoszenia: 4", "My offers", "iPhone 12 64GB czarny", "See all orders")
            val shown = listTexts(activity) { it.containsAll(wanted) && "3 of 50" in it }
            assertTrue(shown.toString(), shown.containsAll(wanted))
            // Her Smart! plan: 3 offers sold with it, of 50.
            assertTrue(shown.toString(), "3 of 50" in shown && "3 offers" in shown)
            // Her plan (Smart! with Lanralix) shows no savings, so no savings label either.
            assertTrue(shown.toString(), "Saved with Smart!" !in shown)
        }
    }

    /** The orders card's "see all orders" opens the orders screen with her two sales (buyers Marek and Kasia). */
    @Test
    fun seeAllOrdersOpensTheOrdersScreen() {
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            listTexts(activity) { "See all orders" in it }
            activity.findViewById<View>(R.id.secondButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.ordersFragment, activity.navController.currentDestination?.id)
            val shown = listTexts(activity) { t -> t.any { "Marek" in it } && t.any { "Kasia" in it } }
            assertTrue(shown.toString(), shown.any { "Marek" in it } && shown.any { "Kasia" in it })
        }
    }
    /** The first view showing a text that [match] accepts, searched depth-first. */
    private fun viewWithText(view: View, match: (String) -> Boolean): View? = when {
        view is TextView && match(view.text.toString()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), match) }
        else -> null
    }

    /** Runs the main looper until [condition] holds (a tap's work may go through a background dispatcher first), at most 10 s. */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
    }

    private fun loadedUrl(activity: MainActivity): String? {
        val end = System.currentTimeMillis() + 10_000
        var url: String? = null
        while (url == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
            url = (viewWithClass(activity.window.decorView) as WebView?)?.let { shadowOf(it).lastLoadedUrl }
        }
        return url
    }

    private fun viewWithClass(view: View): View? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithClass(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A sale on the orders card opens its order details page, which loads the transaction's page from the backend; the page's
     * label link downloads the parcel label with the session, and its dispatch-point request opens the map, whose point goes
     * back to the page.
     */
    @Test
    fun orderOnTheOrdersCardOpensItsDetails() {
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            listTexts(activity) { t -> t.any { "Marek" in it } }
            var row = viewWithText(activity.findViewById<View>(R.id.recyclerView)!!) { "Marek" in it }
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // The order's address is built on the io dispatcher (the environment), so the navigation comes a moment later.
            idleUntil { activity.navController.currentDestination?.id == R.id.orderDetailsFragment }
            assertEquals(R.id.orderDetailsFragment, activity.navController.currentDestination?.id)
            val url = loadedUrl(activity)
            assertTrue(url.toString(), url.toString().startsWith(backend.baseUrl() + "/konto/oferty/transakcja/"))

            val webView = viewWithClass(activity.window.decorView) as WebView
            val web = shadowOf(webView)
            web.webViewClient.onPageStarted(webView, url, null)
            val label = Uri.parse(url!!.replace("/transakcja/", "/przesylka/") + "/etykieta")
            offers.TradeSteps.tapLink(webView, label)
            val downloads = shadowOf(activity.application.getSystemService(DownloadManager::class.java))
            val end = System.currentTimeMillis() + 5_000
            while (downloads.requestCount == 0 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val request = shadowOf((0L..9L).mapNotNull { downloads.getRequest(it) }.last())
            assertEquals(backend.baseUrl() + "/parcels/" + label.pathSegments[3] + "/label", request.uri.toString())
            assertTrue(request.requestHeaders.toString(), request.requestHeaders.any { it.first == "Authorization" && it.second.startsWith("Bearer ") })

            shadowOf(activity.application).clearNextStartedActivities()
            val bridge = web.getJavascriptInterface("lokalnieMobileApp")
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge,
                """{"type":"openPickupPointsMap","data":{"selectedDeliveryOptionId":"d2","deliveryOptions":[{"id":"d2","name":"Paczkomat",""" +
                    """"priceCents":1299,"previousPriceCents":null,"isSmartAllowed":true}],"initialPoint":null}}""")
            idleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            val map = shadowOf(activity.application).nextStartedActivity
            assertEquals(R.id.toPickupPointMap, map?.getIntExtra(AppIntentNavigator.EXTRA_NAV_ACTION, 0))
            val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            details.parentFragmentManager.setFragmentResult("pickup_point_map_request_key", bundleOf("pickup_point_map_result_key" to PickupPointMapResult("pp7", "d2")))
            idleUntil { web.lastEvaluatedJavascript?.contains("pickupPointSelected") == true }
            assertTrue(web.lastEvaluatedJavascript, web.lastEvaluatedJavascript.contains("pickupPointSelected") && web.lastEvaluatedJavascript.contains("pp7"))
        }
    }

    /** The Smart! card's details button opens the Smart! details page (the app's own link, handled by MainActivity) on the backend. */
    @Test
    fun smartDetailsButtonOpensTheSmartPage() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        var link: android.content.Intent? = null
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            listTexts(activity) { "3 of 50" in it }
            activity.findViewById<View>(R.id.detailsButton)!!.performClick()
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            link = shadowOf(app).nextStartedActivity
            // The remote config's address: the backend's Smart! page, which shows her plan.
            assertEquals(backend.baseUrl() + "/konto/smart", link?.dataString)
            assertTrue(offers.TradeSteps.pageAs(backend, "anna", "anna123", link!!.dataString!!).contains("Status: ACTIVE"))
        }
        // The link starts MainActivity in a new task (as the system would); the navigation restarts the task with it
        // (NEW_TASK without CLEAR_TASK), and the restarted activity opens it as its deep link.
        for (attempt in 1..2) {
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                if (activity.navController.currentDestination?.id == R.id.smartDetailsWebViewFragment) {
                    assertTrue(loadedUrl(activity).toString().endsWith("/konto/smart"))
                    return
                }
                link = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            }
        }
        assertEquals("the Smart! page", link?.dataString)
    }
}

package app.analytics.device

import android.os.Looper
import app.cart.tracking.HomeCartBoxTracker
import app.di.analyticsSink
import app.tracker2.DeviceIdStore
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import stub.backend.BackendRule
import java.net.URL

/**
 * The "Cookie Monster" analytics sink as the app joins it: the DI's analytics sink (AnalyticsSinks) hands each event to
 * CookieMonsterTracker, which stores it (TrackerDatabase) and sends the stored events in a batch (RequestDispatcher ->
 * EventSender) to the backend stand-in's events endpoint, which records what arrived.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CookieMonsterTrackingJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private fun received() = receivedEvents(backend.baseUrl())

    private fun categories() = received().map { (it["properties"] as Map<*, *>)["category"] }

    @Test
    fun theSearchTabsOpeningIsStoredAndSentToTheEventsEndpoint() {
        JobSteps.startApp { activity, _ ->
            JobSteps.openSearchTab(activity)
            idleUntil { "listing_search_enter" in categories() }
            assertTrue(categories().toString(), "listing_search_enter" in categories())
            val event = received().first { (it["properties"] as Map<*, *>)["category"] == "listing_search_enter" }
            assertEquals("Screen", (event["properties"] as Map<*, *>)["action"])
            assertEquals(activity.packageName, ((event["context"] as Map<*, *>)["app"] as Map<*, *>)["package"])
            assertEquals("TRACKING_ID", event["accountId"])
            assertEquals(DeviceIdStore(activity).id, event["userId"])
        }
    }

    @Test
    fun anEventLimitedToTheDefaultTrackerStaysWithTheEventLoggerAndAWebViewOneGoesOnlyToThisSink() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val sink = app.appComponent.analyticsSink.get()
        val logger = FirebaseAnalytics.getInstance(app)
        val loggedBefore = logger.loggedEventsWithParameters.size
        val receivedBefore = received().size
        fun receivedSince() = categories().drop(receivedBefore)
        val carousel = HomeCartBoxTracker.HomeEventName.CAROUSEL_OFFERS_FOLLOW_OFFER_CLICK.value
        HomeCartBoxTracker(sink).onBoxShown("near_me")
        WebViewTrackerImpl(sink).trackEvent(WebViewTracker.WebViewAnalyticsEvent("page_banner_click", null, "home", null))
        // Stored and sent in the order tracked: once the web page's event is there, the carousel's would be too.
        idleUntil { "page_banner_click" in receivedSince() }
        val logged = logger.loggedEventsWithParameters.drop(loggedBefore).map { it.name }
        assertTrue(receivedSince().toString(), "page_banner_click" in receivedSince())
        assertFalse(receivedSince().toString(), carousel in receivedSince())
        assertTrue(logged.toString(), carousel in logged)
        assertFalse(logged.toString(), "page_banner_click" in logged)
    }

    @Test
    fun aPercentSignInAnEventReachesTheEndpointAsIs() {
        val sink = (RuntimeEnvironment.getApplication() as MainApplication).appComponent.analyticsSink.get()
        WebViewTrackerImpl(sink).trackEvent(WebViewTracker.WebViewAnalyticsEvent("price_badge_click", null, "-50%", null))
        idleUntil { "price_badge_click" in categories() }
        assertEquals("-50%", (received().first { (it["properties"] as Map<*, *>)["category"] == "price_badge_click" }["properties"] as Map<*, *>)["label"])
    }
}

/** The events the backend stand-in at [baseUrl] recorded at the sink's endpoint. */
@Suppress("UNCHECKED_CAST")
internal fun receivedEvents(baseUrl: String): List<Map<String, Any?>> =
    ObjectMapper().readValue(URL("$baseUrl/c5t/mobile/events"), Map::class.java)["events"] as List<Map<String, Any?>>

/** Lets the main looper's clock run (the flush waits on it) until [check] holds. */
internal fun idleUntil(check: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (check()) return
        Thread.sleep(20)
    }
}

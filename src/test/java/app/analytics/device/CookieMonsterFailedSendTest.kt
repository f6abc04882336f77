package app.analytics.device

import app.di.analyticsSink
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTracker
import pl.ixdavia.lokalnie.tracker.analytics.webview.WebViewTrackerImpl
import stub.backend.BackendServer
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * The "Cookie Monster" sink's failed send: while its endpoint drops every connection, the event stays in the sink's
 * store; once the backend stand-in answers on that address, the next dispatch sends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CookieMonsterFailedSendTest {
    companion object {
        // The endpoint's address (set before the app starts) takes connections and drops them unanswered.
        private val dropping = ServerSocket(0)
        private val port = dropping.localPort
        private val attempts = AtomicInteger()
        private var backend: BackendServer? = null
        private lateinit var acceptor: Thread

        @BeforeClass
        @JvmStatic
        fun pointTheAppAtTheDroppingAddress() {
            acceptor = thread(isDaemon = true) {
                runCatching {
                    while (true) dropping.accept().use {
                        // Dropped with a reset: a closed connection's TIME_WAIT on this port would keep the stand-in from binding it later.
                        it.setSoLinger(true, 0)
                        // Only the sink's sends count (the app may call its other endpoints too).
                        if ("/c5t/mobile/event" in it.getInputStream().bufferedReader().readLine().orEmpty()) attempts.incrementAndGet()
                    }
                }
            }
            System.setProperty(ApiEnvironment.URL_PROPERTY, "http://127.0.0.1:$port")
            System.setProperty(ApiEnvironment.WS_URL_PROPERTY, "ws://127.0.0.1:$port/socket")
        }

        @AfterClass
        @JvmStatic
        fun tearDown() {
            dropping.close()
            backend?.stop()
            System.clearProperty(ApiEnvironment.URL_PROPERTY)
            System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
        }
    }

    @Test
    fun anEventWhoseSendFailsIsSentByTheNextDispatch() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        WebViewTrackerImpl(app.appComponent.analyticsSink.get())
            .trackEvent(WebViewTracker.WebViewAnalyticsEvent("page_banner_click", null, "home", null))
        idleUntil { attempts.get() > 0 }
        assertTrue("no send was tried", attempts.get() > 0)

        dropping.close()
        // The port is free only once the accept blocked on it has returned (close only signals that thread).
        acceptor.join(10_000)
        backend = BackendServer.start(port)
        fun received() = receivedEvents("http://127.0.0.1:$port").map { (it["properties"] as Map<*, *>)["category"] }
        idleUntil { received().isNotEmpty() }
        assertEquals(listOf("page_banner_click"), received())
    }
}

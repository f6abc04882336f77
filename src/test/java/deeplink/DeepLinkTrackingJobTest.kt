package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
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
import stub.backend.BackendRule

/**
 * Analytics as the app sends it: MainActivity opened with an offer's link tracks the deep link (MainActivityViewModel ->
 * DeepLinkActionHandler -> DeeplinkTrackerImpl) into the DI's analytics sink, which logs it to the event logger
 * (Firebase Analytics, whose stand-in keeps the logged events). The event is named by its category and carries its action
 * ("Other"); the uri/referrer pair DeeplinkTrackerImpl puts in the event's value field stays out of it, as AnalyticsTrackerAdapter
 * passes on only the action, label and custom parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class DeepLinkTrackingJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun anOffersLinkTheAppIsOpenedWithIsLoggedAsADeepLinkEvent() {
        val app = RuntimeEnvironment.getApplication()
        OnboardingPreferences(app).preferences.edit().putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        val analytics = FirebaseAnalytics.getInstance(app)
        // The logger is one per process: only what this start logs counts (copied, as the app may log from other threads).
        val before = analytics.loggedEventsWithParameters.size
        fun loggedSince() = analytics.loggedEventsWithParameters.drop(before).map { it.name }
        val link = "${backend.baseUrl()}/oferta/macbook-air-m1"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            assertEquals(R.id.hybridShowOfferFragment, controller.get().navController.currentDestination?.id)
            val end = System.currentTimeMillis() + 10_000
            while ("DeepLink" !in loggedSince() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertTrue(loggedSince().toString(), "DeepLink" in loggedSince())
            val parameters = analytics.loggedEventsWithParameters.drop(before).first { it.name == "DeepLink" }.parameters
            assertEquals(mapOf("event_action" to "Other"), parameters.keySet().associateWith { parameters.getString(it) })
        }
    }
}

/*
 * Exercises two push paths. The first test builds the app's own service with create(), so it runs
 * with the app's wiring, and follows a tapped notification into MainActivity. The second test uses
 * `service`, whose notificationHandler is assembled by hand from a private session file, a tracker
 * that records fires into `fired`, and a navigator that turns urls into view intents. Pushes are
 * built from `base` plus overriding pairs. Notifications are counted through Robolectric's
 * NotificationManager shadow.
 */
package pl.ixdavia.android.lokalnie.core.push.data

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.login.LoginResultContract
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.notification.NotificationBuilder
import app.notification.UserSessionDependencies
import app.push.PushTrackerHolder
import app.push.TokenCleaner
import app.push.TokenRefreshScheduler
import app.push.TraceIdsStore
import app.session.data.SessionLocalRepositoryImpl
import app.storage.PreferenceStore
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.lokalnie.tracker.analytics.push.PushTracker
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * Push notifications: a "notifications-fire" push reaching the app's (injected) service is shown
 * once per trace id, in its channel (made at start), and tapping it opens its page in MainActivity; a user-less push is tracked as
 * fired; a push for another user, a push for a user while logged out and a push from another
 * source are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A file of its own, read only by the hand-built handler; it starts with no user, so the
     * second test begins logged out.
     */
    private val session = SessionLocalRepositoryImpl(context.getSharedPreferences("push_test_session", 0))
    /**
     * Filled only by the hand-built tracker; the first test's service never writes here.
     */
    private val fired = mutableListOf<PushTracker.PushTrackingData>()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!

    /** The screens' router: a push opens its url as a view intent. */
    private val navigator = object : IntentNavigator {
        override fun canHandle(uri: Uri) = true
        // Every url, whatever it is, becomes a plain view intent, since canHandle accepts any uri.
        override fun createIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        override fun getShareHandler() = LoginResultContract()
        override fun navigate(destination: NavigationDestination, addToBackStack: Boolean) = Unit
        override fun showFragment(fragment: Fragment) = Unit
    }

    /**
     * Built without create(), so onCreate does not run; the handler below is set by hand instead.
     */
    private val service = Robolectric.buildService(PushMessagingService::class.java).get().apply {
        // initialize throws once a WorkManager exists for the process, and runCatching drops that,
        // so getInstance returns whichever instance is there.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(context)
        notificationHandler = UserSessionDependencies(
            TokenRefreshScheduler(workManager, TokenCleaner(context, workManager)),
            PreferenceStore(
                TraceIdsStore(context, Moshi.Builder().build()),
                NotificationBuilder(context, navigator),
                notificationManager,
                PushTrackerHolder(object : PushTracker {
                    override fun trackFire(data: PushTracker.PushTrackingData) { fired += data }
                    override fun trackClick(data: PushTracker.PushTrackingData) = Unit
                })
            ),
            session
        )
    }

    /**
     * mapOf keeps the last value for a repeated key, so pairs passed after *base replace its url
     * or add fields.
     */
    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("lokalnie@fcm").setData(mapOf(*data)).build()

    private val base = arrayOf(
        "source" to "notifications-fire", "url" to "https://lokalnie.test/oferta/1",
        "title" to "Nowa wiadomość", "body" to "Masz nową wiadomość"
    )

    @Test
    @Config(application = MainApplication::class)
    fun `a push the app's service gets is shown once per trace id and tapping it opens its page in MainActivity`() {
        val app = context as MainApplication
        // The push below is addressed to u1, so the app's session must be logged in as that user.
        app.appComponent.sessionPreferences.get().apply { saveUserId("u1"); setLoggedIn() }
        val offer = "${backend.baseUrl()}/oferta/macbook-air-m1"
        val injected = Robolectric.buildService(PushMessagingService::class.java).create().get()
        injected.onMessageReceived(push(*base, "url" to offer, "traceId" to "t-1", "userId" to "u1"))
        // Same trace id twice: single() below proves the second one showed nothing new.
        injected.onMessageReceived(push(*base, "url" to offer, "traceId" to "t-1", "userId" to "u1"))

        val shown = shadowOf(notificationManager).allNotifications.single()
        // The channel must exist before the push arrives.
        assertNotNull(notificationManager.getNotificationChannel(shown.channelId))
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(offer, opens.dataString)
        // The view intent is bound to this app, not left for any handler.
        assertEquals(app.packageName, opens.component?.packageName)

        // Tapping it opens MainActivity on the offer's page (a new-task deep link: Navigation restarts it in a cleared task).
        OnboardingPreferences(app).preferences.edit().putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        // Sending it records the started activity, which the next line picks up.
        shown.contentIntent.send()
        // The first launch is expected to finish at once; `use` closes each controller when its
        // block ends.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().use { assertTrue(it.get().isFinishing) }
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().use {
            // The relaunched activity must land on the offer fragment.
            assertEquals(R.id.hybridShowOfferFragment, it.get().navController.currentDestination?.id)
        }
    }

    @Test
    fun `logged out only user-less pushes show, another user's or another source's are dropped`() {
        // Still logged out here, so a push naming a user is dropped.
        service.onMessageReceived(push(*base, "traceId" to "t-2", "userId" to "u1"))
        // No userId and no traceId: the one notification this test expects, tracked with a null
        // trace id.
        service.onMessageReceived(push(*base))
        session.saveUserId("u1")
        session.setLoggedIn()
        // Logged in as u1, so a push for u2 is dropped.
        service.onMessageReceived(push(*base, "traceId" to "t-3", "userId" to "u2"))
        // A source other than notifications-fire is dropped even though it carries all the other
        // fields.
        service.onMessageReceived(push("source" to "marketing", "url" to "u", "title" to "t", "body" to "b"))

        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
        // Exactly one fire was tracked, so dropped pushes are not tracked at all.
        assertEquals(listOf(null), fired.map { it.traceId })
    }
}

package sponsor

import android.content.Context
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.ContinuationInterceptor
import listing.sorting.ToPromotedOfferSponsorDirections
import org.junit.Before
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
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen
import org.junit.ClassRule
import stub.backend.BackendRule

/**
 * The promoted offer's sponsor sheet as the listing opens it (OfferIdHandler's ToPromotedOfferSponsorDirections):
 * the sheet gets its view model from the fragment component, loads the offer's sponsor content from the backend
 * stand-in and closes on its button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PromotedOfferSponsorJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /**
     * An earlier test of this JVM can end while Compose's main-thread dispatchers have their callback posted; Robolectric
     * drops the looper's queue between tests, so such a dispatcher waits for ever and the sheet never recomposes with the
     * loaded content. Their left-over work runs here (which clears the flag).
     */
    @Before
    fun runComposeDispatchersLeftOverWork() {
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        for (context in listOf(AndroidUiDispatcher.Main, AndroidUiDispatcher.CurrentThread)) {
            (callback.get(context[ContinuationInterceptor]) as Runnable).run()
        }
    }

    @Test
    fun thePromotedOffersSheetShowsItsSponsorAndCloses() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("lokalnie_show_onboarding_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("key_was_onboarding_been_shown", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.navController.navigate(ToPromotedOfferSponsorDirections("o1"))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.promotedOfferSponsorFragment, activity.navController.currentDestination?.id)
            val screen = Screen(activity)
            val end = System.currentTimeMillis() + 10_000
            // The loaded content shows on a later Compose frame: the looper's clock must move for it.
            while (screen.texts().none { it.startsWith("Sprzedający") } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20)
            }
            val shown = screen.texts()
            assertTrue(shown.toString(), shown.contains("Dlaczego widzisz to ogłoszenie?") && shown.contains("Sprzedający: Anna"))

            screen.tap("Add your first offer")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.navController.currentDestination?.id != R.id.promotedOfferSponsorFragment)
        }
    }
}

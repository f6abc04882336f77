/*
 * Opens an adult-restricted offer's link in MainActivity against the class's backend and checks
 * the age confirmation that guards it. openOffer prepares the device and app preferences and
 * launches the link. openRestrictedOffer adds the wait for the confirmation dialog and the hidden
 * page before handing over to the test. The acceptance is read straight from the restriction's
 * shared preferences, where 0 means none was saved. A timestamp is written there directly to test
 * the already-accepted path.
 */
package showoffer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.core.view.isVisible
import app.mainview.MainActivityViewModel
import app.onboarding.OnboardingPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule
import stub.device.Screen

/**
 * An adult-restricted offer (the seed's o7) opened from its link: the page stays hidden under the age confirmation
 * (WelviTixDialogFragment); confirming saves the acceptance and shows the offer, going back leaves the offer's graph
 * for the home tab it was opened over; an acceptance given less than a day ago (logged out) lets the offer show at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestrictedOfferJobTest {
    /**
     * A class rule, so one backend serves all three tests.
     */
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the saved acceptance time in milliseconds, or 0 when nothing was saved.
     */
    private fun acceptedAt() = app.getSharedPreferences("lokalnie_adult_content_restriction_preferences", Context.MODE_PRIVATE)
        .getLong("key_content_restriction_accepted_timestamp", 0L)

    /**
     * single() fails the test unless exactly one offer page is among the host's child fragments.
     */
    private fun page(activity: MainActivity) = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        .filterIsInstance<HybridShowOfferFragment>().single()

    private fun openRestrictedOffer(then: (MainActivity, Screen, HybridShowOfferFragment) -> Unit) = openOffer { activity, screen ->
        JobSteps.idleUntil(screen) {
            // The dialog counts as open only when it is the current destination and its title is
            // on screen.
            activity.navController.currentDestination?.id == R.id.welviTixDialogFragment &&
                screen.texts().any { it == app.getString(R.string.content_restriction_age_verification_title) }
        }
        val page = page(activity)
        // The page's toolbar stays hidden while the restriction waits.
        assertTrue(page.showOfferViewModel.state.value.isRestrictionPending)
        assertFalse(page.binding.toolbar.isVisible)
        // The test body runs only after the dialog, the pending restriction and the hidden toolbar
        // are confirmed.
        then(activity, screen, page)
    }

    private fun openOffer(then: (MainActivity, Screen) -> Unit) {
        // An animator duration scale of 0 turns animations off, so transitions end without waiting
        // on them.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // commit() writes synchronously, so the flag is in place before the activity starts.
        OnboardingPreferences(app).preferences.edit().putBoolean(MainActivityViewModel.KEY_SERVICE_GUIDE_SHOWN, true).commit()
        // The link as the app's navigator sends it to the running MainActivity (NEW_TASK), which Navigation restarts
        // with a cleared task: the home tab, then the offer's graph.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${backend.baseUrl()}/oferta/buty-trekkingowe-42")).setClass(app, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // use closes the activity controller after the block, also when an assertion inside fails.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            then(activity, Screen(activity))
        }
    }

    @Test
    fun confirmingTheAgeShowsTheOffer() = openRestrictedOffer { activity, screen, page ->
        screen.tap(app.getString(R.string.content_restriction_age_verification_confirm))
        JobSteps.idleUntil(screen) {
            // Both must hold: the dialog is gone and the view model no longer waits on the
            // restriction.
            activity.navController.currentDestination?.id == R.id.hybridShowOfferFragment && !page.showOfferViewModel.state.value.isRestrictionPending
        }
        // Confirming has saved a timestamp.
        assertTrue(acceptedAt() > 0L)
        assertTrue(page.binding.toolbar.isVisible)
    }

    @Test
    fun goingBackLeavesTheOfferHidden() = openRestrictedOffer { activity, screen, _ ->
        screen.tap(app.getString(R.string.content_restriction_age_verification_deny))
        // Denying returns to the key_bond destination.
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.key_bond }
        // No acceptance is saved on denial.
        assertEquals(0L, acceptedAt())
        // The offer page no longer exists among the host's child fragments.
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.none { it is HybridShowOfferFragment })
    }

    @Test
    fun anAcceptanceOfTheLastDayOpensTheOfferStraightAway() {
        // An acceptance from 3_600_000 ms ago, which is one hour, inside the day that lets the
        // offer show.
        app.getSharedPreferences("lokalnie_adult_content_restriction_preferences", Context.MODE_PRIVATE).edit()
            .putLong("key_content_restriction_accepted_timestamp", System.currentTimeMillis() - 3_600_000L).commit()
        openOffer { activity, screen ->
            JobSteps.idleUntil(screen) {
                // Waits for the details, since the restriction would be decided together with
                // them.
                activity.navController.currentDestination?.id == R.id.hybridShowOfferFragment && page(activity).showOfferViewModel.state.value.offerDetails != null
            }
            // The restriction effect would come with the details: the page stays.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(20) }
            // After 10 rounds of 50 ms of looper time (500 ms in all), the page is still the
            // current destination, with no restriction pending and its toolbar shown.
            assertEquals(R.id.hybridShowOfferFragment, activity.navController.currentDestination?.id)
            assertFalse(page(activity).showOfferViewModel.state.value.isRestrictionPending)
            assertTrue(page(activity).binding.toolbar.isVisible)
        }
    }
}

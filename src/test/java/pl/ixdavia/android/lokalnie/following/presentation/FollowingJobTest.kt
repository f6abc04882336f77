package pl.ixdavia.android.lokalnie.following.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import androidx.core.view.isVisible
import app.following.ui.FollowingListingFragment

/**
 * Followed offers: the signed-in marek taps the heart on an offer card of the Search tab's listing; the followed offers' page
 * address (/konto/obserwowane) opens FollowingFragment, whose FollowingListingFragment lists it from the backend stand-in;
 * the heart on its card there unfollows it and the list lets it go. Signed out, the page asks for a login instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class FollowingJobTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()
        private const val OFFER = "iPhone 12 64GB czarny"
    }

    /** The heart (the card binding's offer_follow_button) on the shown card whose title is [title]. */
    private fun heartOf(root: View, title: String): View? {
        if (!root.isShown) return null
        if (root is MaterialCardView && shows(root, title)) return root.findViewById(R.id.offer_follow_button)
        if (root is ViewGroup) for (i in 0 until root.childCount) heartOf(root.getChildAt(i), title)?.let { return it }
        return null
    }

    private fun shows(view: View, title: String): Boolean = when (view) {
        is TextView -> view.text.toString() == title
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), title) }
        else -> false
    }

    @Test
    fun anOfferFollowedFromItsCardIsListedAndUnfollowedFromThere() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "marek", "marek123")
        JobSteps.startApp { activity, screen ->
            val root = activity.window.decorView
            activity.binding.bottomNavigation.selectedItemId = R.id.listing_nav_graph
            JobSteps.idleUntil(screen) { heartOf(root, OFFER) != null }
            heartOf(root, OFFER)!!.performClick()
            JobSteps.idleUntil(screen) { heartOf(root, OFFER)?.isSelected == true && "Dodano do obserwowanych" in screen.texts() }

            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.fromSettings().webUrl + "/konto/obserwowane")))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.followingFragment && heartOf(root, OFFER) != null }
            assertEquals(true, heartOf(root, OFFER)!!.isSelected)

            heartOf(root, OFFER)!!.performClick()
            JobSteps.idleUntil(screen) { "Usunięto z obserwowanych" in screen.texts() }
            // The card leaves the list and, with none left, the empty list's panel shows.
            JobSteps.idleUntil(screen) { heartOf(root, OFFER) == null && "Nie obserwujesz jeszcze żadnych ogłoszeń" in screen.texts() }
            assertEquals(R.id.followingFragment, activity.navController.currentDestination?.id)
        }
    }

    @Test
    fun signedOutTheHeartAndThePageOfferTheLogin() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        JobSteps.startApp { activity, screen ->
            // A heart on the listing: its message's action opens the login screen.
            activity.binding.bottomNavigation.selectedItemId = R.id.listing_nav_graph
            JobSteps.idleUntil(screen) { heartOf(activity.window.decorView, OFFER) != null }
            heartOf(activity.window.decorView, OFFER)!!.performClick()
            JobSteps.idleUntil(screen) { "Zaloguj się, aby obserwować ogłoszenia" in screen.texts() }
            screen.tap("Zaloguj się")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.fromSettings().webUrl + "/konto/obserwowane")))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.followingFragment && "Zaloguj się" in screen.texts() }
            screen.tap("Zaloguj się")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        }
    }

    /** The followed offers' request fails: the panel stands in for the list; with the request passing again, its button loads the list (marek's is empty). */
    @Test
    fun aListThatFailedShowsThePanelWhoseButtonLoadsItAgain() = try {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // marek follows nothing; his cookie choice is made (no GDPR dialog over the page, whose check the start may answer after the link).
        val login = JobSteps.post(backend.baseUrl() + "/authentication/credentials/mobile/verification", """{"login":"marek","password":"marek123"}""")
        JobSteps.post(backend.baseUrl() + "/webview/cookies-dialog", "allegro=on", Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1])
        JobSteps.signIn(app, "marek", "marek123")
        backend.failOnly("FollowingItemsListing")
        JobSteps.startApp { activity, screen ->
            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(ApiEnvironment.fromSettings().webUrl + "/konto/obserwowane")))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.followingFragment }
            fun list() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<FollowingListingFragment>().firstOrNull()
            JobSteps.idleUntil(screen) { list()?.binding?.placeholderError?.let { it.isVisible && JobSteps.buttonIn(it) != null } == true }
            val panel = list()!!.binding.placeholderError
            backend.up()
            JobSteps.buttonIn(panel)!!.performClick()
            JobSteps.idleUntil(screen) { "Nie obserwujesz jeszcze żadnych ogłoszeń" in screen.texts() }
        }
    } finally {
        backend.up()
    }
}

package pl.ixdavia.android.lokalnie.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.NavController
import app.di.navigator
import app.navigation.AppIntentNavigator
import app.navigation.NavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The main shell: the Messages tab's unread badge after a login, back from a page opened inside the app, and the links the
 * app is opened with (its own inside, another host's handed to another app); a screen by its navigation action opens for the app's
 * own navigator only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainShellJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    /**
     * JUnit reads a rule from a public getter, so the annotation goes on the getter. Unlike
     * backend, it is made anew for each test.
     */
    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun aLoginShowsTheUnreadBadgeOnTheMessagesTab() = JobSteps.startApp { activity, screen ->
        assertNull(activity.binding.bottomNavigation.getBadge(R.id.chat_navigation))
        // anna's conversation with Marek is unread.
        JobSteps.signIn(activity.application as MainApplication, "anna", "anna123")
        // The badge is absent before the login, as asserted above. It shows once the unread count
        // arrives, so the test polls until the count is 1 rather than checking once.
        JobSteps.idleUntil(screen) { activity.binding.bottomNavigation.getBadge(R.id.chat_navigation)?.number == 1 }
    }

    @Test
    fun backFromAnOfferOpenedOnTheSearchTabShowsTheListingAgain() = JobSteps.startApp { activity, screen ->
        JobSteps.openSearchTab(activity)
        // The listing loads asynchronously, so the tap waits until an offer's text is shown.
        JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("iPhone 12") } }
        // The tap needs the full text of the row, so the first matching text found is passed on.
        screen.tap(screen.texts().first { it.startsWith("iPhone 12") })
        // The app's navigator hands the offer's address to the running MainActivity.
        JobSteps.idleUntil(screen) { shadowOf(activity.application).peekNextStartedActivity() != null }
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity takes it.
        // Peeking inside the wait keeps the intent for this line.
        newIntent(shadowOf(activity.application).nextStartedActivity)
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.hybridShowOfferFragment }

        activity.onBackPressedDispatcher.onBackPressed()
        // Both conditions are checked, because the destination can change before the listing's
        // texts are drawn again.
        JobSteps.idleUntil(screen) {
            activity.navController.currentDestination?.id == R.id.searchListingFragment && screen.texts().any { it.startsWith("iPhone 12") }
        }
    }

    @Test
    fun aLinkOfAnotherHostGoesToAnotherAppAndOneOfTheSiteOpensInside() = JobSteps.startApp { activity, _ ->
        fun open(link: String) {
            // Setting the package makes the view intent resolve to this app alone, as a link
            // opened with it would.
            newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(activity.packageName))
            // A single idle is enough here, because the link is handled on the main looper without
            // later network waits.
            shadowOf(Looper.getMainLooper()).idle()
        }
        open("https://example.com/oferta/macbook-air-m1")
        val handedOn = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com/oferta/macbook-air-m1", handedOn.dataString)
        // A null component means an implicit intent, which the system resolves to some other app,
        // not to this activity.
        assertNull(handedOn.component)
        // The shell stays on the destination it started on.
        assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)

        open("${backend.baseUrl()}/oferta/macbook-air-m1")
        assertEquals(R.id.hybridShowOfferFragment, activity.navController.currentDestination?.id)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * Intents coming from outside with the app's navigation-action extra and NavController's
     * deep-link ids still land on key_bond, as asserted first.
     */
    @Test
    fun anotherAppsNavigationExtrasOpenHomeAndTheAppsOwnNavigatorOpensTheScreen() = JobSteps.startApp(
        Intent().putExtra(AppIntentNavigator.EXTRA_NAV_ACTION, R.id.toLanralix)
            .putExtra(NavController.KEY_DEEP_LINK_IDS, intArrayOf(R.id.nav_main, R.id.lanralixFragment))
    ) { activity, _ ->
        assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)
        (activity.application as MainApplication).appComponent.navigator.get().navigate(NavigationDestination.LanralixDestination(), false)
        // The navigator records an intent rather than moving the NavController directly.
        // Delivering it to the running activity is what opens the screen.
        newIntent(shadowOf(activity.application).nextStartedActivity)
        assertEquals(R.id.lanralixFragment, activity.navController.currentDestination?.id)
    }
}

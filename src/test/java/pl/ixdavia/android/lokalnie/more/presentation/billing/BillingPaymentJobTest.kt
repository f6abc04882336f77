/*
 * Signs anna in, then drives a MainActivity to the More tab's fees row. The intent that the row's
 * navigation records is taken from the application's shadow, checked for the settlements path, and
 * delivered back with newIntent. The test then finds the billing fragment under the single
 * NavHostFragment. It checks the address the fragment holds and the URL its web view loaded. Back
 * must then return to More.
 */
package pl.ixdavia.android.lokalnie.more.presentation.billing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.more.presentation.MoreRows
import stub.backend.BackendRule
import stub.device.Screen

/**
 * Billing: the More tab's "Opłaty od sprzedaży" row (section "Rozliczenia") goes through the app's navigator to
 * MainActivity's billing deep link, whose screen loads the settlements page in its session-aware web view over More.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class BillingPaymentJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /**
     * Collects every WebView in the fragment's view tree, depth first. A null view gives an empty
     * list.
     */
    private fun webViews(view: View?): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the fees row opens the settlements page`() {
        // The "Rozliczenia" section is shown only to logged-in users, so the session must exist
        // before the activity builds the More tab.
        JobSteps.signIn(app, "anna", "anna123")
        // use closes the controller when the block ends, even if an assertion fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            MoreRows.tap(activity, screen, "Opłaty od sprzedaży")
            // Read at once after the tap: the intent is already recorded when tap returns.
            val link = shadowOf(app).nextStartedActivity
            assertTrue(link.dataString, link.dataString!!.endsWith("/moje-konto/rachunki/rozliczenia-z-targowisko"))
            controller.newIntent(link)
            // The page opens over More in the running MainActivity; back returns to More.
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.billingPaymentFragment }
            // Re-evaluated on each call, so it always reads the current destination. single() and
            // the cast both throw if there is not exactly one NavHostFragment or the shown
            // fragment is another type.
            fun billing() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
                .childFragmentManager.primaryNavigationFragment as BillingPaymentFragment
            // The fragment keeps the link's full address, query included, as its name.
            assertTrue(billing().getName(), billing().getName() == link.dataString)
            // The check uses a prefix, so a loaded URL that extends the link's address still
            // matches. It polls until some web view has loaded it.
            JobSteps.idleUntil(screen) { webViews(billing().view).any { shadowOf(it).lastLoadedUrl?.startsWith(link.dataString!!) == true } }
            activity.onBackPressedDispatcher.onBackPressed()
            // Reaching moreFragment shows that the billing page was opened over More, not in place
            // of it.
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.moreFragment }
        }
    }
}

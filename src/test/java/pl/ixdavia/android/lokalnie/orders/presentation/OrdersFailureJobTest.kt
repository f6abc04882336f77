/*
 * Opens the orders screen while only the SellerOrders backend operation fails, then waits for the
 * error placeholder and its button. It then brings the backend back and taps that button to
 * reload. The failure is switched on after the Sell tab has loaded and before the tap, so only the
 * orders screen's load meets it.
 */
package pl.ixdavia.android.lokalnie.orders.presentation

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.device.Screen

/**
 * The orders screen (the Sell tab's "See all orders") when the seller's orders fail to load: the error placeholder
 * shows, and its button loads them again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OrdersFailureJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    @Test
    fun ordersThatFailedToLoadShowTheErrorWhoseButtonLoadsThemAgain() {
        offers.TradeSteps.onAnnasSellTab { _, activity ->
            val screen = Screen(activity)
            offers.TradeSteps.scrollUntil(activity) { it.findViewById<View>(R.id.secondButton) != null }
            backend.failOnly("SellerOrders")
            activity.findViewById<View>(R.id.secondButton)!!.performClick()
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.ordersFragment }
            // The orders view sits two navigation levels down: the activity's primary navigation
            // fragment, then the primary navigation fragment of its child manager.
            val orders = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
            val error = orders.findViewById<View>(R.id.placeholderError)!!
            JobSteps.idleUntil(screen) { error.isShown && JobSteps.buttonIn(error) != null }
            // No buyer name may show while the error is up.
            assertTrue(screen.texts().toString(), screen.texts().none { "Marek" in it })

            // Ends the failure before the retry, so the button's reload reaches a working backend.
            backend.up()
            JobSteps.buttonIn(error)!!.performClick()
            JobSteps.idleUntil(screen) { screen.texts().any { "Marek" in it } && screen.texts().any { "Kasia" in it } }
            // Once both buyers show, the placeholder must be hidden.
            assertEquals(false, error.isShown)
        }
    }
}

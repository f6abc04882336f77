/*
 * Runs MainActivity under Robolectric with shadows for the map view and a BackendRule shared by
 * the class. It opens the checkout's map through PickupPointMapSteps with two delivery options. It
 * then opens the filter, taps the second option, and polls the drawn marker ids until the map is
 * back on screen showing that option's points.
 */
package pickuppoint.map.presentation

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pickuppoint.map.presentation.PickupPointMapSteps.drawn
import pickuppoint.map.presentation.PickupPointMapSteps.idleUntil
import stub.backend.BackendRule
import stub.device.Screen
import stub.maps.MapsStandIn

/**
 * The pickup-point map's delivery-option filter: the map's filter button opens the list of the page's options (view model
 * from the fragment component); the option tapped there goes back to the map, which then draws that option's points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class],
    instrumentedPackages = ["com.google.android.gms.maps"],
)
class PickupPointFilterJobTest {
    companion object {
        /**
         * A ClassRule starts the backend once for the whole class instead of once per test.
         */
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theFilterSwitchesTheMapToAnotherDeliveryOptionsPoints() {
        val link = PickupPointMapSteps.checkoutLink(backend)
        // A second delivery option in the same JSON shape as INPOST. It is joined to INPOST with a
        // comma inside the deliveryOptions array that openMap sends.
        val orlen = """{"id":"d-orlen","name":"Orlen Paczka","priceCents":899,"previousPriceCents":null,"isSmartAllowed":false}"""
        PickupPointMapSteps.checkout(link).use { controller ->
            PickupPointMapSteps.openMap(controller, link, "${PickupPointMapSteps.INPOST},$orlen")
            val activity = controller.get()
            activity.findViewById<View>(R.id.filterDeliveryOptions)!!.performClick()
            val screen = Screen(activity)
            // The option list is shown asynchronously, so the test waits for the option's name
            // before tapping it.
            idleUntil { "Orlen Paczka" in screen.texts() }
            screen.tap("Orlen Paczka")
            // Both conditions are polled together, because the points are redrawn only after
            // navigation has returned to the map.
            idleUntil { activity.navController.currentDestination?.id == R.id.pickupPointMapFragment && "OR-WAW-1" in drawn() }
            // WAW01M is one of the INPOST option's points, so its absence shows the earlier
            // option's points were cleared.
            assertTrue(drawn().toString(), "OR-WAW-1" in drawn() && "WAW01M" !in drawn())
        }
    }
}

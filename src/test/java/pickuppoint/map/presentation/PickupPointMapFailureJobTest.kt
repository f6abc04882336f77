/*
 * Uses StoppableBackendRule to make the map's points request fail after the map has opened, then
 * checks the error container and its retry button. Dragging the map to another area starts a new
 * points load. The failure is switched on only after openMap has returned with points drawn, so
 * the first load succeeds. backend.up() runs before the retry so that the retry can succeed.
 */
package pickuppoint.map.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.maps.MapsStandIn

/**
 * The checkout's pickup-point map when the points of a dragged-to area fail to load: the error view shows over the map
 * and its button loads the area's points again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class],
    instrumentedPackages = ["com.google.android.gms.maps"],
)
class PickupPointMapFailureJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    @Test
    fun pointsThatFailedToLoadShowTheErrorWhoseButtonLoadsThemAgain() {
        // The link is built here because PickupPointMapSteps.checkoutLink takes a BackendRule.
        val link = "${backend.baseUrl()}/zamowienie/macbook-air-m1"
        PickupPointMapSteps.checkout(link).use { controller ->
            PickupPointMapSteps.openMap(controller, link, PickupPointMapSteps.INPOST)
            // The map fragment is the primary navigation child of the nav host, which is in turn
            // the primary fragment of the activity.
            val map = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            val errors = map.requireView().findViewById<ViewGroup>(R.id.errorContainer)!!
            // Switched on only at this point, after the first points have been drawn.
            backend.failOnly("PickupPointsMap")
            MapsStandIn.map.drag(LatLng(52.408, 16.934)) // Poznań
            PickupPointMapSteps.idleUntil { errors.visibility == View.VISIBLE }
            assertTrue(errors.visibility == View.VISIBLE)
            // Poznań's point must not be drawn, which shows the failed load placed nothing for the
            // new area.
            assertFalse(PickupPointMapSteps.drawn().toString(), "POZ01M" in PickupPointMapSteps.drawn())

            // Brought back up before the retry.
            backend.up()
            // Searches the container's view tree depth first and returns the first Button found,
            // or null if there is none.
            fun button(view: View): Button? = view as? Button ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
            button(errors)!!.performClick()
            // Both conditions are polled together, because the error hides and the points appear
            // at different times.
            PickupPointMapSteps.idleUntil { errors.visibility != View.VISIBLE && "POZ01M" in PickupPointMapSteps.drawn() }
            assertTrue(PickupPointMapSteps.drawn().toString(), errors.visibility != View.VISIBLE && "POZ01M" in PickupPointMapSteps.drawn())
        }
    }
}

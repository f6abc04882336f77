package pickuppoint.map.presentation

import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.pickuppoint.addresssearch.presentation.AddressSearchFragment
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import pickuppoint.map.presentation.PickupPointMapSteps.drawn
import pickuppoint.map.presentation.PickupPointMapSteps.idleUntil
import stub.backend.BackendRule
import stub.device.Screen
import stub.maps.MapsStandIn

/**
 * The pickup-point map's address search: the map's search field opens the search (view model from the fragment
 * component, suggestions from the backend stand-in's Places endpoints); the chosen place moves the map there, which
 * then draws that place's points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class],
    instrumentedPackages = ["com.google.android.gms.maps"],
)
class PickupPointAddressSearchJobTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theChosenAddressMovesTheMapToItsPoints() {
        val link = PickupPointMapSteps.checkoutLink(backend)
        PickupPointMapSteps.checkout(link).use { controller ->
            PickupPointMapSteps.openMap(controller, link, PickupPointMapSteps.INPOST)
            val activity = controller.get()
            activity.findViewById<View>(R.id.inputEditText)!!.performClick()
            val navHost = activity.supportFragmentManager.primaryNavigationFragment!!
            fun search() = navHost.childFragmentManager.fragments.filterIsInstance<AddressSearchFragment>().firstOrNull()
            idleUntil { search()?.view != null }
            // A phrase with no address shows the search's no-results placeholder; the next phrase finds the place.
            val screen = Screen(activity)
            fun noResults() = screen.texts().any { it.startsWith("Nie znaleziono") && "Xyzzy" in it }
            search()!!.binding.toolbar.editText.setText("Xyzzy")
            idleUntil { noResults() }
            assertTrue(screen.texts().toString(), noResults())
            search()!!.binding.toolbar.editText.setText("Krak")
            idleUntil { "Kraków" in screen.texts() }
            assertTrue(screen.texts().toString(), !noResults())
            screen.tap("Kraków")
            idleUntil { search() == null && "KRA01M" in drawn() }
            assertTrue(drawn().toString(), "KRA01M" in drawn() && "WAW01M" !in drawn())
            // The map's spinner goes off again once the place is found.
            val map = navHost.childFragmentManager.fragments.filterIsInstance<PickupPointMapFragment>().single()
            idleUntil { !map.viewModel.state.value.progress }
            assertFalse(map.viewModel.state.value.progress)
        }
    }
}

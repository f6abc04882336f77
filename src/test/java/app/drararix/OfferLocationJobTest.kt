package app.drararix

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.view.View
import app.zenrerix.sheets.AboutEuContactSheet
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.R
import stub.backend.BackendRule
import stub.device.Screen
import stub.maps.MapsStandIn

/**
 * The offer's location as the conditions step (StepActivity) asks for it: "add location" opens the address map
 * (AddressMapActivity), the seller drags the map to a point, the phone's geocoder names it, confirming creates the
 * location on the backend stand-in, and the step puts the created location into the draft. The step's EU contact help
 * (AboutEuContactSheet) opens from its info button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [MapsStandIn.MapViewStandIn::class, MapsStandIn.MapsInitializerStandIn::class, OfferLocationJobTest.GeocoderStandIn::class],
    instrumentedPackages = ["com.google.android.gms.maps"],
)
class OfferLocationJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** The phone's geocoder (Robolectric's answers nothing): one street in Warsaw for any point. */
    @Implements(Geocoder::class)
    class GeocoderStandIn {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale("pl", "PL")).apply {
            this.latitude = latitude
            this.longitude = longitude
            setAddressLine(0, "Marszałkowska 100")
            locality = "Warszawa"
            subAdminArea = "Warszawa"
            adminArea = "mazowieckie"
            countryName = "Polska"
            countryCode = "PL"
            postalCode = "00-026"
        })
    }

    @Test
    fun aPointPickedOnTheMapBecomesTheOffersLocation() = onConditionsStep { activity, screen, step, drafts ->
        step.binding.addLocationButton.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddressMapActivity::class.java.name, asked.intent.component?.className)

        val result = Robolectric.buildActivity(AddressMapActivity::class.java, asked.intent).setup().use { mapController ->
            val map = mapController.get()
            val mapScreen = Screen(map)
            // The map is ready and the marker stands over it (the address card shows once a place is picked).
            JobSteps.idleUntil(mapScreen) { map.findViewById<View>(R.id.mapMarker)?.isShown == true }
            // The seller drags the map to a point and lets it settle there.
            MapsStandIn.map.drag(LatLng(52.2297, 21.0122))
            // The card names the geocoded place: its city and its voivodeship.
            JobSteps.idleUntil(mapScreen) { mapScreen.texts().containsAll(listOf("Warszawa", "Mazowieckie")) }
            mapScreen.tap("#confirmButton")
            JobSteps.idleUntil(mapScreen) { map.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
            shadowOf(map).resultIntent
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result)
        JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.location.id.isNotEmpty() }
        val location = runBlocking { drafts.draft() }.location
        val entry = location.localEntries.single { it.id == location.id }
        assertTrue(entry.locationDescription, entry.locationDescription.startsWith("Marszałkowska 100"))
    }

    // The step's EU contact help: the info button opens the help sheet, whose button closes it.
    @Test
    fun theEuContactHelpOpensAndCloses() = onConditionsStep { _, screen, step, _ ->
        step.binding.aboutEuContactButton.performClick()
        JobSteps.idleUntil(screen) { step.childFragmentManager.fragments.any { it is AboutEuContactSheet && it.isResumed } }
        val sheet = step.childFragmentManager.fragments.single { it is AboutEuContactSheet } as AboutEuContactSheet
        sheet.requireView().requireViewById<View>(R.id.button).performClick()
        JobSteps.idleUntil(screen) { step.childFragmentManager.fragments.none { it is AboutEuContactSheet } }
    }
}

package pl.ixdavia.android.lokalnie.location.presentation

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import location.storage.lastLocationStore
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import android.view.View
import androidx.core.view.isVisible

/**
 * The listing's location row as the app reaches it: the Search tab's location chip opens the filters screen, its location row
 * the location picker (LocationSelectFragment), the picker's search field the location search (LocationSearchFragment). A
 * place typed there is asked of the backend stand-in (one it lacks is not found; a failed request offers to search again); tapping "Kraków" closes search and picker,
 * the filters show it and the app keeps it as the last chosen location. Native graphics: the picker's rounded card shapes
 * (CardShapeItemDecoration) cost the legacy graphics' path operations some 25 s to lay out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationPickerJobTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()
    }

    @Test
    fun aPlaceFoundInTheSearchAfterAFailedOneIsPickedAndKept() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        JobSteps.startApp { activity, screen ->
            val nav = activity.navController
            val listing = JobSteps.openSearchTab(activity)
            listing.binding.filtersBar.location.performClick()
            JobSteps.idleUntil(screen) { nav.currentDestination?.id == R.id.filtersFragment && "Wybierz lokalizację" in screen.texts() }

            screen.tap("Wybierz lokalizację")
            JobSteps.idleUntil(screen) { nav.currentDestination?.id == R.id.locationSelectFragment && "[Wpisz miejscowość]" in screen.texts() }
            screen.tap("[Wpisz miejscowość]")
            JobSteps.idleUntil(screen) { nav.currentDestination?.id == R.id.searchLocationListingFragment }

            screen.type("#searchLocation", "Xyz")
            JobSteps.idleUntil(screen) { "Nie znaleziono takiej miejscowości" in screen.texts() }
            // A search whose request fails shows the error panel; with the backend back, its button searches the phrase again.
            backend.down()
            screen.type("#searchLocation", "Krak")
            val failed = activity.findViewById<View>(R.id.smthWentWrongError)!!
            JobSteps.idleUntil(screen) { failed.isVisible }
            backend.up()
            JobSteps.buttonIn(failed)!!.performClick()
            JobSteps.idleUntil(screen) { screen.texts().any { it.startsWith("Kraków ") } }
            screen.tap("Kraków")
            JobSteps.idleUntil(screen) { nav.currentDestination?.id == R.id.filtersFragment && "Kraków" in screen.texts() }
            assertEquals("krakow", app.appComponent.lastLocationStore.get().load()?.slug)
        }
    }
}

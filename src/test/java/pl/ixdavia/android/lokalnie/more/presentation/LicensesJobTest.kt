package pl.ixdavia.android.lokalnie.more.presentation

import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule

/**
 * The licences: the More tab's last shown section ends with the licences row (for a logged-out user "Inne", the one section
 * shown), which opens the list of the app's libraries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LicensesJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun `the licences row opens the libraries list`() {
        JobSteps.startApp { activity, screen ->
            MoreRows.tap(activity, screen, app.getString(R.string.licenses_title))
            JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id == R.id.licensesFragment }
            JobSteps.idleUntil(screen) { "AndroidX" in screen.texts() && "Android support libraries" in screen.texts() }
        }
    }

    /** The help row's address comes from the remote config, which the stand-in points at its own site: the page shows. */
    @Test
    fun `the help row opens the site's help page`() {
        JobSteps.startApp { activity, screen ->
            MoreRows.tap(activity, screen, "Pomoc i kontakt")
            // The app's navigator hands the address to the running MainActivity.
            JobSteps.idleUntil(screen) { shadowOf(activity.application).peekNextStartedActivity() != null }
            newIntent(shadowOf(activity.application).nextStartedActivity)
            JobSteps.idleUntil(screen) { "Strona /pomoc/kontakt serwisu." in screen.texts() }
        }
    }

    /** The Smart! row's address is the remote config's url_allegro_smart, which the stand-in lists at its own Smart! page: it shows. */
    @Test
    fun `the Smart row opens the site's Smart page`() {
        JobSteps.startApp { activity, screen ->
            MoreRows.tap(activity, screen, app.getString(R.string.smart_links_passive))
            JobSteps.idleUntil(screen) { shadowOf(activity.application).peekNextStartedActivity() != null }
            newIntent(shadowOf(activity.application).nextStartedActivity)
            JobSteps.idleUntil(screen) { "Nie masz pakietu Smart!. Kupujący płacą za dostawę." in screen.texts() }
        }
    }
}

package pl.ixdavia.android.lokalnie.more.presentation

import androidx.test.core.app.ApplicationProvider
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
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
}

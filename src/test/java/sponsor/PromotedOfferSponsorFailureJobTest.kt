package sponsor

import listing.sorting.ToPromotedOfferSponsorDirections
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendServer
import stub.compose.ComposeFramesRule

/**
 * The promoted offer's sponsor sheet when its request fails: the app's API settings name a backend stand-in that has
 * stopped (nothing answers there), so the sheet shows the error with its retry, which asks again, and the sheet still closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PromotedOfferSponsorFailureJobTest {
    companion object {
        /** Points the app's API settings at a stand-in's address and stops it before the app starts. */
        @ClassRule
        @JvmField
        val gone = object : ExternalResource() {
            override fun before() {
                val server = BackendServer.start(0)
                System.setProperty(ApiEnvironment.URL_PROPERTY, server.baseUrl())
                System.setProperty(ApiEnvironment.WS_URL_PROPERTY, server.subscriptionsUrl())
                server.stop()
            }

            override fun after() {
                System.clearProperty(ApiEnvironment.URL_PROPERTY)
                System.clearProperty(ApiEnvironment.WS_URL_PROPERTY)
            }
        }
    }

    @get:Rule val frames = ComposeFramesRule()

    @Test
    fun aFailedLoadShowsTheErrorWithItsRetry() = JobSteps.startApp { activity, screen ->
        // The error views' retry label (the button shows it in capitals).
        val retries = setOf(R.string.error_button_retry, R.string.error_try_again).map { activity.getString(it).uppercase() }
        activity.navController.navigate(ToPromotedOfferSponsorDirections("o1"))
        JobSteps.idleUntil(screen) { screen.texts().any { it.uppercase() in retries } }
        val retry = screen.texts().first { it.uppercase() in retries }
        assertTrue(screen.texts().toString(), screen.texts().none { it.startsWith("Sprzedający") })

        screen.tap(retry)
        JobSteps.idleUntil(screen) { retry in screen.texts() }
        screen.tap("Add your first offer")
        JobSteps.idleUntil(screen) { activity.navController.currentDestination?.id != R.id.promotedOfferSponsorFragment }
    }
}

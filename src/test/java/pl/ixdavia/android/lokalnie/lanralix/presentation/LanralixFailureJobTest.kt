package pl.ixdavia.android.lokalnie.lanralix.presentation

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.compose.ComposeFramesRule

/**
 * Smart! without limit (Lanralix) when the option's state fails to load: the screen shows the error in place of the
 * option, and its retry asks again and shows the option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LanralixFailureJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
    }

    @get:Rule val frames = ComposeFramesRule()

    @After
    fun framesOnIdle() = ShadowChoreographer.setPaused(false)

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryShowsTheOption() {
        // Frames come as the clock moves: the progress indicators animate for ever.
        ShadowChoreographer.setPaused(true)
        backend.failOnly("SmartLanralix")
        offers.TradeSteps.onAnnasLanralix { _, screen ->
            JobSteps.idleUntil(screen) { screen.texts().any { it.equals("Spróbuj ponownie", true) } }
            assertFalse(screen.texts().toString(), "SWITCH ON" in screen.texts())

            backend.up()
            screen.tap("Spróbuj ponownie")
            JobSteps.idleUntil(screen) { "SWITCH ON" in screen.texts() && "Sell with Smart! without limit" in screen.texts() }
        }
    }
}

package stories

import android.os.Looper
import navigation2.NavigationAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import org.junit.ClassRule
import stub.backend.BackendRule
import stub.compose.ComposeFramesRule

/**
 * The stories screen as the main screen opens it (MainRouter, ShowAppUpdateStories): StoriesFragment with its
 * DI-made view model shows the tag's first story from the backend stand-in; back on the first story closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StoriesJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule
    val frames = ComposeFramesRule()

    @Test
    fun storiesShowTheFirstStoryAndBackOnItCloses() {
        JobSteps.startApp { activity, screen ->
            activity.mainRouter.route(activity, activity.navController, NavigationAction.ShowAppUpdateStories("homepage", false))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.storiesFragment, activity.navController.currentDestination?.id)
            JobSteps.idleUntil(screen) { "Wystaw" in screen.texts() }
            val shown = screen.texts()
            assertTrue(shown.toString(), shown.containsAll(listOf("Sprzedawaj lokalnie i bez prowizji", "Wystaw")))

            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)
        }
    }
}

package stories

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import stub.compose.ComposeFramesRule

/**
 * The stories screen as the main screen opens it (MainRouter, ShowAppUpdateStories): StoriesFragment with its
 * DI-made view model shows the tag's first story from the backend stand-in; back on the first story closes it.
 * A start opens it by itself when the backend has app-update stories the user has not read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class StoriesJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = StoppableBackendRule()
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

    /**
     * The stories' request fails: the screen offers to try again (StoryActionButton, whose Compose error content drew its icon
     * with painterResource: a shape drawable there crashed the screen); with the backend back, that shows the first story.
     */
    @Test
    fun storiesThatFailedToLoadAreShownOnTryingAgain() = try {
        JobSteps.startApp { activity, screen ->
            backend.down()
            activity.mainRouter.route(activity, activity.navController, NavigationAction.ShowAppUpdateStories("homepage", false))
            val retry = activity.getString(R.string.error_button_retry)
            JobSteps.idleUntil(screen) { retry in screen.texts() }
            backend.up()
            screen.tap(retry)
            JobSteps.idleUntil(screen) { "Wystaw" in screen.texts() }
            assertEquals(R.id.storiesFragment, activity.navController.currentDestination?.id)
        }
    } finally {
        backend.up()
    }

    @Test
    fun unreadAppUpdateStoriesOpenAtTheStart() {
        // sklep_ola has read no app-update story; her cookie choice is made (no GDPR dialog over them).
        val login = JobSteps.post(backend.baseUrl() + "/authentication/credentials/mobile/verification", """{"login":"sklep_ola","password":"ola123"}""")
        JobSteps.post(backend.baseUrl() + "/webview/cookies-dialog", "allegro=on", Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1])
        JobSteps.signIn(ApplicationProvider.getApplicationContext(), "sklep_ola", "ola123")
        JobSteps.startApp { activity, screen ->
            JobSteps.idleUntil(screen) {
                activity.navController.currentDestination?.id == R.id.storiesFragment && "Nowa wersja: wiadomości przychodzą od razu" in screen.texts()
            }
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.key_bond, activity.navController.currentDestination?.id)
        }
    }
}

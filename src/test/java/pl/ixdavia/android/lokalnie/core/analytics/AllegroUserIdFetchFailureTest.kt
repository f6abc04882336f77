package pl.ixdavia.android.lokalnie.core.analytics

import androidx.work.ListenableWorker
import app.worker.WorkerSteps
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule

/**
 * The partner-marketplace user id while the backend doesn't answer: the fetch use case asks 6 times, waiting 0, 1, 4, 9 and
 * 16 s between attempts, then the worker asks WorkManager for a retry and the session keeps no id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AllegroUserIdFetchFailureTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()

        /** This test's app gets its own WorkManager (the test JVM keeps an earlier test's app's one). */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = WorkerSteps.ownWorkManager()
    }

    @Test
    fun `with the backend down the worker retries after the use case's six attempts and stores no id`() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val session = app.appComponent.sessionPreferences.get()
        JobSteps.signIn(app, "anna", "anna123")
        session.saveAllegroUserId("")
        backend.down()
        val worker = WorkerSteps.worker(app, AllegroUserIdFetchWorker::class.java)
        runTest(timeout = 60.seconds) {
            assertEquals(ListenableWorker.Result.retry(), worker.doWork())
            // 5 waits between 6 attempts: (0 + 1 + 4 + 9 + 16) s.
            assertEquals(30_000L, currentTime)
        }
        assertEquals("", session.getAllegroUserId())
    }
}

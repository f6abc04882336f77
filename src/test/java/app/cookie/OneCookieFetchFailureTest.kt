package app.cookie

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.di.cmuidProvider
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
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule
import pl.ixdavia.android.lokalnie.one.cookie.data.OneCookieFetchWorker

/**
 * The _cmuid cookie while the backend doesn't answer: the worker's handler tries /client-check 10 times, waiting 0, 1, 4 ...
 * 64 s between attempts, then the worker asks WorkManager for a retry and no cookie is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OneCookieFetchFailureTest {

    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()

        /** This test's app gets its own WorkManager (the test JVM keeps an earlier test's app's one). */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = WorkerSteps.ownWorkManager()
    }

    @Test
    fun `with the backend down the worker retries after the handler's ten attempts and keeps no cookie`() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val kept = app.appComponent.cmuidProvider.get().getLabel()
        backend.down()
        val worker = WorkerSteps.worker(app, OneCookieFetchWorker::class.java)
        runTest(timeout = 60.seconds) {
            assertEquals(ListenableWorker.Result.retry(), worker.doWork())
            // 9 waits between 10 attempts: (0 + 1 + 4 + ... + 64) s.
            assertEquals(204_000L, currentTime)
        }
        assertEquals(kept, app.appComponent.cmuidProvider.get().getLabel())
    }
}

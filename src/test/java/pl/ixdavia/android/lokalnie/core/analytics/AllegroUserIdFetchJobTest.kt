package pl.ixdavia.android.lokalnie.core.analytics

import android.app.job.JobParameters
import android.os.Looper
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.analytics2.AllegroUserIdFetchScheduler
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps

/**
 * The partner-marketplace user id at the app's start: for a signed-in session that has none stored (kept by an older
 * version), the start-up initializer schedules AllegroUserIdFetchWorker; once the phone's job scheduler starts its job
 * (a network is there), the app's worker factory makes the worker, which asks the backend for the user's id and keeps it
 * for the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AllegroUserIdFetchJobTest {

    companion object {
        @ClassRule @JvmField val backend = stub.backend.BackendRule()

        /** A phone's process has one app and one WorkManager; the test JVM keeps an earlier test's app's one (its worker factory on that app's components and backend): this test's app gets its own. */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
            .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun `a start with a session lacking the user id fetches and keeps it`() {
        val session = app.appComponent.sessionPreferences.get()
        JobSteps.signIn(app, "anna", "anna123")
        session.saveAllegroUserId("")
        // The next start of the app.
        app.features.filterIsInstance<AllegroUserIdFetchScheduler>().single().initialize(app)

        assertEquals(WorkInfo.State.SUCCEEDED, JobSteps.runUniqueWork(app, "lokalnie_allegro_id_work"))
        // anna's id in the backend's data.
        assertEquals("1001", session.getAllegroUserId())
    }
}

package app.cookie

import android.app.job.JobParameters
import android.os.Looper
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.di.cmuidProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication

/**
 * The _cmuid cookie at the app's start: the start-up initializer schedules OneCookieFetchWorker; once the
 * phone's job scheduler starts its job (a network is there), the app's worker factory makes the worker,
 * which asks the backend (/client-check) and keeps the cookie's value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OneCookieFetchJobTest {

    companion object {
        @ClassRule @JvmField val backend = stub.backend.BackendRule()

        /** A phone's process has one app and one WorkManager; the test JVM keeps an earlier test's app's one (its worker factory on that app's components and backend): this test's app gets its own. */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
            .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    @Test
    fun `the started app fetches and keeps the cmuid cookie`() {
        val app: MainApplication = ApplicationProvider.getApplicationContext()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("lokalnie_cmuid_work").get().single()
        // As the phone's job scheduler does when the job's network is there.
        // The job WorkManager schedules for the work names it in its extras.
        val extras = PersistableBundle().apply { putString("EXTRA_WORK_SPEC_ID", work.id.toString()) }
        Robolectric.setupService(SystemJobService::class.java)
            .onStartJob(JobParameters(null, null, 0, extras, null, null, 0, false, false, false, null, null, null))
        // Until the work has finished (the worker's result written), so nothing of it runs on after the test.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state.isFinished) break
            Thread.sleep(25)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        val cmuid = app.appComponent.cmuidProvider.get().getLabel()
        assertTrue("$cmuid", cmuid.orEmpty().startsWith("cc-"))
    }
}

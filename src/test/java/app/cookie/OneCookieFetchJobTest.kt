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
import pl.ixdavia.android.lokalnie.main.JobSteps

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
        assertEquals(WorkInfo.State.SUCCEEDED, JobSteps.runUniqueWork(app, "lokalnie_cmuid_work"))
        val cmuid = app.appComponent.cmuidProvider.get().getLabel()
        assertTrue("$cmuid", cmuid.orEmpty().startsWith("cc-"))
    }
}

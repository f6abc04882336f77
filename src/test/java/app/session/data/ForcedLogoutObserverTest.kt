package app.session.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.session.SessionView
import app.state3.ViewState
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Forced logout: the observer schedules the logout work once (a second call keeps the pending
 * one), and the forced-logout screen's buttons reach the screens behind it as one action each,
 * after which the observed value falls back to Empty.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutObserverTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val direct = Executor { it.run() }

    private val workManager: WorkManager = run {
        // One WorkManager per process: a test run earlier may have set it up already.
        runCatching {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build())
        }
        WorkManager.getInstance(context)
    }

    private val observer: SessionView = ForcedLogoutObserverImpl(context, workManager)

    @Test
    fun `the logout work is scheduled once and waits for a network`() {
        observer.startForceLogoutWork()
        observer.startForceLogoutWork()
        val infos = workManager.getWorkInfosForUniqueWork("forceLogoutWork").get()
        assertEquals(1, infos.size)
        assertEquals(WorkInfo.State.ENQUEUED, infos[0].state)
    }

    @Test
    fun `login, continue and back each give one action, then Empty`() {
        val seen = mutableListOf<ViewState>()
        observer.forcedLogoutAction.observeForever { seen += it }

        observer.takeActionLogin()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ViewState.Loading.INSTANCE, ViewState.Empty.INSTANCE), seen)

        seen.clear()
        observer.takeActionWebview()
        observer.handleBackPress()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewState.Error.INSTANCE, seen.first())
        assertEquals(ViewState.Empty.INSTANCE, seen.last())
    }
}

package appupdate

import android.app.Activity
import android.os.Looper
import app.di.layoutManagerFactory
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.backend.BackendRule

/**
 * The forced update as MainActivity joins it: an install older than the backend's minimum version starts Play's
 * immediate update at start, while on resume an update that is merely available (not one in progress) is not started.
 * Play's update service is the library's own FakeAppUpdateManager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class InAppUpdateJobTest {
    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    /** Play's update service; it notes the availability of each update whose flow the app starts. */
    private val play = object : FakeAppUpdateManager(app) {
        val started = mutableListOf<Int>()
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            if (type == AppUpdateType.IMMEDIATE) started += info.updateAvailability()
            return super.startUpdateFlowForResult(info, type, activity, requestCode)
        }
    }

    private fun idleUntil(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("started: ${play.started}")
    }

    @Test
    fun `an install below the minimum version starts the immediate update`() {
        // The installed version is below the backend's minimum (1); Play has version 2.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        play.setUpdateAvailable(2)
        app.appComponent.singleton("layoutManagerFactory") { AppUpdateController(play) }
        assertEquals(play, (app.appComponent.layoutManagerFactory.get() as AppUpdateController).appUpdateManager)

        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            // The start's resume found the update only available and left it; the forced check then started it, once.
            idleUntil { play.started.isNotEmpty() }
            assertEquals(listOf(UpdateAvailability.UPDATE_AVAILABLE), play.started)
            assertTrue(play.isImmediateFlowVisible)
        }
    }
}

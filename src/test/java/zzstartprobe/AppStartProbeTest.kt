package zzstartprobe

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication

// Temporary probe of helper start (deleted after the run): MainApplication starts under Robolectric.
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AppStartProbeTest {
    @Test
    fun starts() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        assertEquals(3, app.features.size)
        app.workManagerConfiguration
        androidx.work.WorkManager.getInstance(app)
    }
}

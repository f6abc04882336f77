package appupdate

import app.core.compat.PackageInfoProvider
import app.data.repository.AppVersionApi
import app.data.repository.SupportedAppVersionRepositoryImpl
import app.di.apolloClient
import app.main.usecase.IsForceUpdateRequiredUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.StoppableBackendRule

/**
 * MainActivity's forced-update check when the backend doesn't answer: the minimum version can't be read, so no update is
 * forced, even on an install older than the backend's minimum (InAppUpdateJobTest forces that one when the backend answers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ForceUpdateFailureTest {
    companion object {
        @ClassRule @JvmField val backend = StoppableBackendRule()
    }

    @Test
    fun `a failed minimum-version lookup forces no update`() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        backend.down()
        // As the DI makes it for MainActivity's view model (MainBindings).
        val useCase = IsForceUpdateRequiredUseCase(
            PackageInfoProvider(app), SupportedAppVersionRepositoryImpl(AppVersionApi(app.appComponent.apolloClient.get()))
        )
        assertNull(useCase.getAppSupportedVersion())
        assertFalse(useCase.isForceUpdateRequired())
    }
}

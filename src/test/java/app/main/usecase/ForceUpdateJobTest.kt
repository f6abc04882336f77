/*
 * Runs IsForceUpdateRequiredUseCase over Apollo against the backend server. It reads the supported
 * version and compares it with the installed version code.
 */
package app.main.usecase

import app.core.compat.PackageInfoProvider
import app.data.repository.AppVersionApi
import app.data.repository.SupportedAppVersionRepositoryImpl
import app.main.model.SupportedAppVersion
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.backend.BackendServer

/** MainActivity's forced-update check: the backend's minimum version code against the installed one (the manifest's 1). */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateJobTest {
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theMinimumIsReadAndAnInstallAtItIsNotForced() = runBlocking {
        val client = ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build()
        val useCase = IsForceUpdateRequiredUseCase(
            PackageInfoProvider(RuntimeEnvironment.getApplication()), SupportedAppVersionRepositoryImpl(AppVersionApi(client))
        )
        // The backend reports a minimum of 1, the same as the installed code.
        assertEquals(SupportedAppVersion(1), useCase.getAppSupportedVersion())
        // An install exactly at the minimum is not forced, so only an older one would be.
        assertFalse(useCase.isForceUpdateRequired())
    }
}

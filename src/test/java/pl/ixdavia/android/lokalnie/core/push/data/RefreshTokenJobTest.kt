package pl.ixdavia.android.lokalnie.core.push.data

import android.app.job.JobParameters
import android.os.Looper
import android.os.PersistableBundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobService
import app.auth.LogoutUseCase
import app.di.apolloClient
import app.di.logoutInvokers
import app.di.pushRepository
import app.di.sessionRepository
import app.graphql2.DeregisterDeviceMutation
import fcm.TokenEntry
import kotlinx.coroutines.runBlocking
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
import stub.firebase.FirebaseMessagingStandIn

/**
 * The device's push registration as the app joins it: the start and the login schedule the token refresh; once the
 * phone's job scheduler starts its job (a network is there), the app's worker factory makes RefreshTokenWorker, which
 * registers this install's FCM token for the signed-in user with the backend and keeps the registration; logging out
 * deregisters the device and forgets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = MainApplication::class,
    shadows = [FirebaseMessagingStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging"],
)
class RefreshTokenJobTest {

    companion object {
        @ClassRule @JvmField val backend = stub.backend.BackendRule()

        /** A phone's process has one app and one WorkManager; the test JVM keeps an earlier test's app's one (its worker factory on that app's components and backend): this test's app gets its own. */
        @BeforeClass @JvmStatic
        fun ownWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance")
            .forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
    }

    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun `a login registers the device's token and a logout deregisters it`() {
        val component = app.appComponent
        JobSteps.signIn(app, "anna", "anna123")

        assertEquals(WorkInfo.State.SUCCEEDED, JobSteps.runUniqueWork(app, "lokalnie_fcm_token_refresh_work"))
        val registration = component.pushRepository.get().getDeviceRegistration()
        assertEquals(FirebaseMessagingStandIn.token(), registration.token)
        assertEquals(component.sessionPreferences.get().getUserId(), registration.userId)
        val deregistrationToken = registration.deregistrationToken!!

        runBlocking { LogoutUseCase(component.sessionRepository.get(), component.logoutInvokers).performLogout() }
        assertEquals(TokenEntry(null, null, null, 0L), component.pushRepository.get().getDeviceRegistration())
        // The backend no longer knows the registration.
        val again = runBlocking { component.apolloClient.get().mutation(DeregisterDeviceMutation(deregistrationToken)).execute() }
        assertEquals("NOT_FOUND", again.data?.deregisterDevice)
    }
}

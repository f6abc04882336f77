package app.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.apollo3.ApolloClientHolder
import com.apollographql.apollo3.ApolloClient
import fcm.TokenEntry
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

/**
 * The device's push registration through the app's Apollo client: registering brings a
 * deregistration token that is stored with the FCM token and user; logging out deregisters the
 * device and clears what was stored.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val backend = BackendServer.start(0)
    private val repository = PushRepositoryImpl(
        PreferenceProvider(context),
        ApolloClientHolder(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build())
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun `a registered device is stored, and logout deregisters it and clears the store`() = runBlocking {
        val entry = repository.registerDevice("fcm-token-1", "prod", "u1")
        assertNotNull(entry.deregistrationToken)
        repository.saveDeviceRegistration(entry)
        assertEquals(entry, repository.getDeviceRegistration())

        // WorkManager keeps one process-wide instance, so a later test may find it already set up.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(context)
        PushSessionHandler(TokenRefreshScheduler(workManager, TokenCleaner(context, workManager)), repository).onLogout()

        assertEquals(TokenEntry(null, null, null, 0L), repository.getDeviceRegistration())
    }
}

/*
 * Runs the consent use cases end to end against the local backend that BackendRule serves. The
 * test logs in with a password through the app's Retrofit service and stores that session twice,
 * first under "u2" and then under "u1". Both use cases share one ValueFetcher for the partner
 * token and one ConsentsRepositoryImpl. The order is required: the session must be saved before
 * any use case runs, and the refused change comes first so that the final read shows only the
 * accepted change.
 */
package consents

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.RepositoryFetcher
import app.auth.ValueFetcher
import app.consents.ConsentsMapper
import app.consents.ConsentsRepositoryImpl
import app.di.AppComponent
import app.di.apolloClient
import app.di.remoteConfigService
import app.di.retrofit
import app.di.sessionRepository
import app.session.data.AllegroTokenLocalSource
import app.session.data.AllegroTokenRepositoryImpl
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import kotlinx.coroutines.runBlocking
import network.interceptor.ApolloClientProvider
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.core.consents.data.ConsentsService
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import source.Source
import stub.backend.BackendRule

/**
 * The consents of the More tab: read with the partner-marketplace token the app fetches for the
 * signed-in user (AllegroToken query), one consent changed and read back changed; a change for
 * another user's id is refused by the server and the use case fails.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsJobTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()

    @Test
    fun `the signed-in user reads and changes a consent`() = runBlocking {
        // The app's HTTP client answers 401s with the forced logout, which schedules its work.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        // The cast makes a failed login end the test with a ClassCastException before any consent
        // call is made.
        val login = CredentialsLoginRepositoryImpl(app.retrofit().create(CredentialsLoginService::class.java), TokenStorage())
            .credentialsLogin("anna", "anna123") as CredentialsLoginData.Success
        // This one fetcher is handed to both use cases, so reading and changing ask for the token
        // through the same path.
        val token = ValueFetcher(AllegroTokenRepositoryImpl(ApolloClientProvider(app.apolloClient.get()), AllegroTokenLocalSource()))
        val repository = ConsentsRepositoryImpl(app.retrofit().create(ConsentsService::class.java), ConsentsMapper())
        val read = GetUserConsentsUseCase(token, repository, app.remoteConfigService.get(), Source())
        val change = ChangeConsentApprovalUseCase(token, RepositoryFetcher(app.sessionPreferences.get()), repository)

        // "u2" is not the account the token was issued for, so the next change is made on behalf
        // of another user.
        app.sessionRepository.get().saveSession(login.sessionToken, "u2")
        // The consent taken is the first one the list holds; an empty list would throw
        // NoSuchElementException here.
        val before = read.execute(Unit).first()
        // runCatching turns the thrown failure into a Result, and isFailure asserts that the use
        // case did throw rather than return.
        assertTrue(runCatching { change.execute(ChangeConsentApprovalUseCase.ChangeConsentApprovalParams(before.id, !before.checked)) }.isFailure)

        app.sessionRepository.get().saveSession(login.sessionToken, "u1")
        change.execute(ChangeConsentApprovalUseCase.ChangeConsentApprovalParams(before.id, !before.checked))
        // The consent is matched by id, so the check does not depend on the list keeping its order
        // after the change.
        val after = read.execute(Unit).first { it.id == before.id }
        assertNotEquals(before.checked, after.checked)
        assertEquals(before.label, after.label)
    }
}

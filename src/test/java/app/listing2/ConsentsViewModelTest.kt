/*
 * Logs in against the backend rule through the credentials repository and saves that session for
 * user "u1". It then drives the consents view model and polls its state flow while idling the main
 * looper. A switch to user "u2" on the same token makes the server refuse the next change.
 */
package app.listing2

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppComponent
import app.di.retrofit
import app.di.sessionRepository
import consents2.ConsentsViewState
import consentsui.consentsViewModel
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData
import stub.backend.BackendRule

/**
 * The consents screen's view model against the backend stand-in: turning a consent off that carries a
 * warning asks first and saves when confirmed; a change the server refuses puts the toggle back.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    @get:Rule val backend = BackendRule()

    /**
     * Checks the predicate before each round, so a state that already matches returns at once.
     * Otherwise it idles the main looper and sleeps 20 ms per round for up to 10 s, then throws
     * with the last state's text.
     */
    private fun ConsentsViewModel.await(until: (ConsentsViewState) -> Boolean): ConsentsViewState {
        val end = System.currentTimeMillis() + 10_000
        while (!until(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value.also { if (!until(it)) throw AssertionError(it.toString()) }
    }

    /** Reads the consents again until the server's answer for the first one meets [until]. */
    private fun ConsentsViewModel.reloadUntil(until: (app.consent.Consent) -> Boolean) {
        // Each round asks for the consents again and gives them about 300 ms (15 idles of 20 ms).
        // A read still in progress or with no consents never counts, even if it matches.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            getUserConsents()
            repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val read = state.value
            if (!read.progress && read.consents.isNotEmpty() && until(read.consents.first())) return
        }
        throw AssertionError(state.value.toString())
    }

    @Test
    fun `a warned revocation asks first and is saved when confirmed, a refused change is put back`() {
        // runCatching keeps a WorkManager that is already initialized from failing the test.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val app = AppComponent(context)
        // The cast fails the test at once if the login does not succeed.
        val login = runBlocking {
            CredentialsLoginRepositoryImpl(app.retrofit().create(CredentialsLoginService::class.java), TokenStorage())
                .credentialsLogin("anna", "anna123") as CredentialsLoginData.Success
        }
        app.sessionRepository.get().saveSession(login.sessionToken, "u1")
        val viewModel = consentsViewModel(app)
        val consent = viewModel.await { !it.progress && it.consents.isNotEmpty() }.consents.first()
        // item serves as the consent's checked form; its copy with checked = false is passed when
        // switching the consent on.
        val item = consents2.ConsentItem(consent.id, consent.label, consent.description, 0, consent.dismissApprovalWarning, true, true, false)

        // Turning it on saves at once.
        viewModel.onConsentChange(item.copy(checked = false), true)
        // Waits for the server's reading, not the local state, so the save really reached the
        // backend.
        viewModel.reloadUntil { it.checked }

        viewModel.onConsentChange(item, false)
        // The popup must carry the consent's own warning title; the !! fails if the consent has no
        // warning.
        assertEquals(consent.dismissApprovalWarning!!.title, viewModel.await { it.dismissApprovalWarningPopup != null }.dismissApprovalWarningPopup!!.title)
        viewModel.onRevocationConsentConfirmed(consent.id)
        // Confirming the revocation by id is what saves it; the reload shows the server now reads
        // it unchecked.
        viewModel.reloadUntil { !it.checked }
        assertNull(viewModel.state.value.dismissApprovalWarningPopup)

        // The partner-marketplace user id of someone else: the server refuses the change.
        app.sessionRepository.get().saveSession(login.sessionToken, "u2")
        viewModel.onConsentChange(item.copy(checked = false), true)
        val refused = viewModel.await { it.changeConsentApprovalError != null }
        // updatedConsents maps the id back to false: the refused switch-on is put back.
        assertEquals(false, refused.updatedConsents[consent.id])
        assertNotNull(refused.changeConsentApprovalError)
        // No popup, since switching on goes without the warning.
        assertNull(refused.dismissApprovalWarningPopup)
    }
}

package credentials.login

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.di.sessionRepository
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.PasswordManagerStandIn

/**
 * The phone's saved passwords on the login screen (the DI's CredentialSource over the credential manager, with a password
 * manager standing in): a login typed by hand is handed to the password manager once the session starts, and the next
 * time the screen opens its form comes filled with it and logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [PasswordManagerStandIn::class])
class SavedPasswordJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun `a typed login is saved and fills the form the next time`() {
        PasswordManagerStandIn.saved.clear()
        JobSteps.openLogin<CredentialsLoginFragment>(app, "CredentialsLoginFragment") { activity, screen, form ->
            form.binding.text.setText("anna")
            form.binding.text1.setText("anna123")
            JobSteps.idleUntil(screen) { form.binding.button1.isEnabled }
            form.binding.button1.performClick()
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals(mapOf("anna" to "anna123"), PasswordManagerStandIn.saved)
        }
        JobSteps.openLogin<CredentialsLoginFragment>(app, "CredentialsLoginFragment") { activity, screen, form ->
            JobSteps.idleUntil(screen) { form.binding.text.text.toString() == "anna" && form.binding.text1.text.toString() == "anna123" }
            JobSteps.idleUntil(screen) { form.binding.button1.isEnabled }
            form.binding.button1.performClick()
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("u1", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }
}

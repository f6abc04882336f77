package pl.ixdavia.android.lokalnie.login.presentation

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.di.sessionRepository
import app.errors.ErrorDialogFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import credentials.login.CredentialsLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import stub.device.CredentialManagerStandIn
import org.junit.ClassRule
import stub.backend.BackendRule
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.device.Screen

/**
 * The login screen as the app opens it (LoginResultContract's intent): its forms get their view models
 * from the app's DI; a right password starts the session and closes the screen (the phone's credential
 * manager, standing in, has no password manager for the "save password?" step), a wrong one shows the alert,
 * and a login that needs the second factor goes on to the second-factor screen, whose code starts the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [CredentialManagerStandIn::class])
class LoginJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /** Opens the login screen, types the credentials into its form and taps "Zaloguj się". */
    private fun login(login: String, password: String, then: (LoginActivity, Screen, CredentialsLoginFragment) -> Unit) =
        JobSteps.openLogin<CredentialsLoginFragment>(app, "CredentialsLoginFragment") { activity, screen, form ->
            form.binding.text.setText(login)
            form.binding.text1.setText(password)
            JobSteps.idleUntil(screen) { form.binding.button1.isEnabled }
            form.binding.button1.performClick()
            then(activity, screen, form)
        }

    private fun Fragment.alert() = childFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()

    @Test
    fun `e-mail and password start the session`() {
        login("anna", "anna123") { activity, screen, _ ->
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("u1", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }

    @Test
    fun `a wrong password shows the alert`() {
        login("anna", "wrong") { _, screen, form ->
            JobSteps.idleUntil(screen) { form.alert() != null }
            assertEquals(app.getString(R.string.login_invalid_credentials_error), form.alert()!!.requireArguments().getString("message"))
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
        }
    }

    @Test
    fun `a login that needs the second factor goes on to its screen, whose code starts the session`() {
        login("kasia", "kasia123") { activity, screen, _ ->
            // SecondFactorFragment (internal to the app) is found by its views.
            fun <V : android.view.View> view(id: Int): V? = activity.findViewById<V>(id)?.takeIf { it.isShown }
            JobSteps.idleUntil(screen) { activity.supportFragmentManager.fragments.lastOrNull()?.javaClass?.simpleName == "SecondFactorFragment" }
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
            JobSteps.idleUntil(screen) { view<EditText>(R.id.codeInput) != null }
            view<EditText>(R.id.codeInput)!!.setText("654321")
            JobSteps.idleUntil(screen) { view<Button>(R.id.sendButton)?.isEnabled == true }
            view<Button>(R.id.sendButton)!!.performClick()
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals("u3", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }

    @Test
    fun `an SMS code the SMS Retriever hands over fills the second-factor field and starts the session`() {
        login("kasia", "kasia123") { activity, screen, _ ->
            fun <V : android.view.View> view(id: Int): V? = activity.findViewById<V>(id)?.takeIf { it.isShown }
            JobSteps.idleUntil(screen) { view<Button>(R.id.sendAgain)?.isEnabled == true }
            // "Send again" switches to the SMS code, which the backend stand-in sends.
            view<Button>(R.id.sendAgain)!!.performClick()
            JobSteps.idleUntil(screen) { view<com.google.android.material.textfield.TextInputLayout>(R.id.codeInputLayout)?.hint == app.getString(R.string.resume_verification_hint_code_input_sms) }
            // Play services, as the SMS arrives: the retrieved-SMS broadcast with the user-consent intent ...
            val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
            app.sendBroadcast(
                Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                    .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
                SmsRetriever.SEND_PERMISSION,
            )
            JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == consent.action }
            // ... and, once the user allows it, the message.
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Kod weryfikacyjny: 123456. Nie udostępniaj go nikomu."))
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals("123456", activity.findViewById<EditText>(R.id.codeInput)!!.text.toString())
            assertEquals("u3", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }
}

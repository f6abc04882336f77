package app.login2

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.di.sessionRepository
import oneclick.login.OneClickLoginSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.uilogin.R
import pl.ixdavia.android.lokalnie.uilogin.databinding.BottomSheetOneClickLoginBinding
import stub.backend.BackendRule
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.device.Screen
import stub.device.CredentialManagerStandIn
import stub.device.PartnerLoginServiceStandIn

/**
 * One-click login as the login screen offers it: with the partner app installed (its remote-login service standing
 * in, logged in as Anna) the login form shows the one-click button; it opens the account chooser sheet with the
 * partner user's name, whose button exchanges the partner session at the backend, starts the session and closes the
 * login screen. A partner session the backend rejects leaves the screen open with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [CredentialManagerStandIn::class])
class OneClickLoginJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /** With the partner app logged in with [partnerSession]: opens the login screen, taps the one-click button, waits for the account chooser. */
    private fun chooser(partnerSession: String, then: (LoginActivity, Screen, BottomSheetOneClickLoginBinding) -> Unit) {
        PartnerLoginServiceStandIn.install(app, partnerSession)
        JobSteps.openLogin<OneClickLoginFragment>(app, "OneClickLoginFragment") { activity, screen, oneClick ->
            fun button() = oneClick.view?.findViewById<android.view.View>(R.id.oneClickLoginButton)
            JobSteps.idleUntil(screen) { button()?.isShown == true }
            button()!!.performClick()

            lateinit var sheet: OneClickLoginSheet
            JobSteps.idleUntil(screen) {
                (oneClick.childFragmentManager.findFragmentByTag("OneClickLoginFragment") as? OneClickLoginSheet)
                    ?.also { sheet = it }?.view != null
            }
            then(activity, screen, BottomSheetOneClickLoginBinding.bind(sheet.requireView()))
        }
    }

    @Test
    fun `the partner app's session logs the user in with one click`() {
        chooser("allegro-anna") { activity, screen, binding ->
            assertEquals(app.getString(R.string.one_click_account_chooser_log_in_and_proceed, "Anna"), binding.progressButton.text.toString())
            binding.progressButton.performClick()
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("u1", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }

    @Test
    fun `a partner session the backend does not know shows the error and logs nobody in`() {
        chooser("allegro-expired") { activity, screen, binding ->
            // No profile for that session: the chooser offers the plain log-in.
            assertEquals(app.getString(R.string.one_click_account_chooser_log_in), binding.progressButton.text.toString())
            binding.progressButton.performClick()
            JobSteps.idleUntil(screen) { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(pl.ixdavia.android.lokalnie.R.string.error_unknown), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
        }
    }
}

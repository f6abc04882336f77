package app.sociallogin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.sessionRepository
import app.errors.ErrorDialogFragment
import app.sociallogin.ui.SocialLoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.more.presentation.MoreRows
import stub.backend.BackendRule
import stub.device.CredentialManagerStandIn
import stub.device.Screen

/**
 * Google sign-in from the login screen, as a user opens it (More > "Zaloguj się"): "Zaloguj się przez Google" starts
 * Google's sign-in (the served Play services library's SignInHubActivity, declared in the manifest; it is answered here as
 * the phone answers it), the account's id token is exchanged at the backend, the session starts and the screen closes.
 * On a phone with no Google account the sign-in comes back without one: the screen stays open with the error; a sign-in
 * the user cancels leaves it open without.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [CredentialManagerStandIn::class])
class GoogleSignInJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    /**
     * From the app's start, More > "Zaloguj się" opens the login screen; taps its Google button and answers the sign-in
     * activity it starts (only activities the manifest declares start, as on a phone) with [resultCode] and [data].
     */
    private fun googleSignIn(resultCode: Int, data: Intent, then: (LoginActivity, Screen, SocialLoginFragment) -> Unit) =
        JobSteps.startApp { main, mainScreen ->
            shadowOf(app).checkActivities(true)
            MoreRows.tap(main, mainScreen, "Zaloguj się")
            shadowOf(Looper.getMainLooper()).idle()
            JobSteps.openLogin<SocialLoginFragment>(app, "SocialLoginFragment", shadowOf(main).nextStartedActivityForResult.intent) { activity, screen, social ->
                screen.tap(app.getString(R.string.social_login_google_button))
                JobSteps.idleUntil(screen) {
                    shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == SignInHubActivity::class.java.name
                }
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, data)
                then(activity, screen, social)
            }
        }

    private fun status(code: Int) = Intent().putExtra("googleSignInStatus", Status(code))

    private fun SocialLoginFragment.alert() = childFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()

    @Test
    fun `a Google account signs the user in`() {
        val account = GoogleSignInAccount.zaa("g-1", "google-anna", "anna@example.com", "Anna", null, null, null, Long.MAX_VALUE, "g-1", emptySet<Scope>())
        googleSignIn(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)) { activity, screen, _ ->
            JobSteps.idleUntil(screen) { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("u1", app.appComponent.sessionRepository.get().sessionToken.login)
        }
    }

    @Test
    fun `a phone with no Google account gets the error, a cancelled sign-in nothing, and nobody is signed in`() {
        // The sign-in activity's answer when Google's sign-in comes back with no account: INTERNAL_ERROR.
        googleSignIn(Activity.RESULT_CANCELED, status(CommonStatusCodes.INTERNAL_ERROR)) { activity, screen, social ->
            JobSteps.idleUntil(screen) { social.alert() != null }
            assertEquals(app.getString(R.string.error_unknown), social.alert()!!.requireArguments().getString("message"))
            assertFalse(activity.isFinishing)
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
        }
        // 12501: SIGN_IN_CANCELLED, the user closed the account picker.
        googleSignIn(Activity.RESULT_CANCELED, status(12501)) { activity, screen, social ->
            // The result is handled as it comes in: nothing is started, shown or sent.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(social.alert() == null && !activity.isFinishing)
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
        }
    }
}

/*
 * Drives the social login screen through a Facebook sign-in. The test taps the button and waits
 * until the screen starts the SDK's FacebookActivity for a result. It then takes the login request
 * out of that intent and answers with a token result built from the same request. The screen sends
 * the token to the stub backend. The backend's refusal must show up as an ErrorDialogFragment with
 * the user-not-found message, while the activity stays open and the session stays unauthorized.
 */
package app.sociallogin

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di.sessionRepository
import app.errors.ErrorDialogFragment
import app.sociallogin.ui.SocialLoginFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.CredentialManagerStandIn

/**
 * Facebook sign-in from the login screen: "Zaloguj się przez Facebooka" starts the served Facebook SDK's login activity
 * (answered here as Facebook answers it), whose access token the screen sends to the backend. A Facebook account that no
 * user of the marketplace is linked to (the seed links none) gets the backend's error and signs nobody in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [CredentialManagerStandIn::class])
class FacebookSignInJobTest {

    companion object {
        /**
         * As a class rule, one backend server serves every test in the class.
         */
        @ClassRule @JvmField val backend = BackendRule()
    }

    private val app: MainApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun `a Facebook account no user is linked to shows the error and signs nobody in`() =
        JobSteps.openLogin<SocialLoginFragment>(app, "SocialLoginFragment") { activity, screen, social ->
            screen.tap(app.getString(R.string.social_login_facebook_button))
            JobSteps.idleUntil(screen) {
                // The poll uses peek, so the started intent stays queued for the read below.
                shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == FacebookActivity::class.java.name
            }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            // The token below reuses this request's permissions, and the result is built from this
            // same request object.
            val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
            // The expiry is an hour ahead, so the token reads as still valid.
            val hour = Date(System.currentTimeMillis() + 3_600_000)
            val token = AccessToken("fb-nobody", FacebookSdk.getApplicationId(), "fb-1", request.permissions, emptySet(), emptySet(),
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, hour, Date(), hour)
            shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))

            fun alert() = social.childFragmentManager.fragments.filterIsInstance<ErrorDialogFragment>().firstOrNull()
            // The dialog is a child of the social fragment, so it is looked up in that fragment's
            // child fragment manager, not the activity's.
            JobSteps.idleUntil(screen) { alert() != null }
            assertEquals(app.getString(R.string.login_social_user_not_found_error), alert()!!.requireArguments().getString("message"))
            assertFalse(activity.isFinishing)
            assertFalse(app.appComponent.sessionRepository.get().sessionToken.authorized)
        }
}

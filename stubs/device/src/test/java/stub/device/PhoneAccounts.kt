// Device stand-in: the accounts the phone holds for seed users, named by the run's setting
// -Ddevice.accounts=APP:NAME,... (APP google, facebook or partner; e.g. google:anna,facebook:anna,partner:anna): a Google
// account, a Facebook login, the partner app installed and logged in. Each hands the app what that app hands out on a phone
// (a Google id token, a Facebook access token, the partner session), named APP-NAME as the backend stand-in's seed names
// the tokens it knows (socialTokens "google-anna", allegroToken "allegro-anna"); the app sends them on and the backend takes
// or refuses them. Without the setting the phone holds none (OtherApps answers as before; no partner app).
package stub.device

import android.app.Activity
import android.app.Application
import android.app.Instrumentation.ActivityResult
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Status
import java.util.Date

object PhoneAccounts {

    /** App (google, facebook, partner) -> the seed user whose account the phone holds for it. */
    private val accounts: Map<String, String> = System.getProperty("device.accounts").orEmpty().split(',')
        .filter { ':' in it }.associate { it.substringBefore(':').trim() to it.substringAfter(':').trim() }

    val google get() = accounts["google"]
    val facebook get() = accounts["facebook"]

    /** At the phone's start: the partner app, installed and logged in, when the setting names its user. */
    fun install(app: Application) {
        accounts["partner"]?.let { PartnerLoginServiceStandIn.install(app, "allegro-$it") }
        if (accounts.isNotEmpty()) println("[device] (the phone's accounts: ${accounts.entries.joinToString { "${it.key} ${it.value}" }})")
    }

    /**
     * Google's sign-in (SignInHubActivity) with the phone's one Google account, picked in its account chooser: the account,
     * with an id token where the app's options ask for one (for its server's client id) and the scopes they ask for.
     */
    fun googleSignIn(intent: Intent): ActivityResult {
        val name = google!!
        val options = intent.getBundleExtra("config")!!.apply { classLoader = SignInConfiguration::class.java.classLoader }
            .getParcelable<SignInConfiguration>("config")!!.zba()
        val account = GoogleSignInAccount.zaa(name, if (options.isIdTokenRequested) "google-$name" else null, null, name, null, null, null,
            System.currentTimeMillis() / 1000 + 3600, name, options.scopes.toSet())
        return ActivityResult(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }

    /**
     * Facebook's login (the SDK's FacebookActivity, which on a phone hands the login to the Facebook app) with the phone's
     * Facebook login: the user allows what the app asks, and the answer is an access token for the app's Facebook app id.
     */
    fun facebookLogin(intent: Intent): ActivityResult {
        val name = facebook!!
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val hour = Date(System.currentTimeMillis() + 3_600_000)
        val token = AccessToken("facebook-$name", request.applicationId, name, request.permissions, emptySet(), emptySet(),
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, hour, Date(), hour)
        return ActivityResult(Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
    }
}

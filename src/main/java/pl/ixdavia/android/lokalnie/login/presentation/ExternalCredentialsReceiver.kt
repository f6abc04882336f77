/*
 * Connects the login domain's credentials receiver to the Play services credentials API, so it can
 * read, save and delete stored login and password pairs. makeSmartLockRequest asks for password
 * credentials and publishes a direct hit through result. When the API needs user interaction, it
 * returns a resolvable error, and the system resolution screen is opened through the shared
 * launcher. That launcher's callback puts the picked credential into the same LiveData. Save and
 * delete run in the activity's lifecycle scope and send resolvable errors to that same screen.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.CredentialResult
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.CredentialResult.CredentialCancelled
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.CredentialResult.CredentialError
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.CredentialResult.CredentialFound
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.CredentialResult.CredentialNone
import pl.ixdavia.android.lokalnie.login.domain.CredentialsReceiver.LoginPassword

class ExternalCredentialsReceiver(
    private val activity: FragmentActivity,
    private val credentialsClient: CredentialsClient
) : CredentialsReceiver, LifecycleObserver {

    /**
     * Backs result and is only ever given CredentialFound values, which the assignments show are
     * also LoginPassword instances.
     */
    private val resultLiveData = MutableLiveData<LoginPassword>()

    // Publishes the credential picked in the resolution screen
    private val onActivityResult = ActivityResultCallback<ActivityResult> { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing data intent or extra gives null, which becomes CredentialNone and is
            // dropped, as are non-OK results.
            val credential = activityResult.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            val credentialResult = credential.toResult()
            if (credentialResult is CredentialFound) {
                resultLiveData.value = credentialResult
            }
        }
    }
    /**
     * Registered while the object is constructed, because AndroidX rejects registration once the
     * activity has reached STARTED.
     */
    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), onActivityResult)

    /**
     * Every resolution, whether from a request, save or delete, returns through onActivityResult,
     * so only results that carry a credential extra publish anything.
     */
    private fun launchResolution(resolvableApiException: ResolvableApiException) {
        val intentSender = resolvableApiException.resolution.intentSender
        val request = IntentSenderRequest.Builder(intentSender).build()
        launcher.launch(request, null)
    }

    /**
     * ResolvableApiException extends ApiException, so its catch must come first; otherwise a
     * resolvable error would be reported as CredentialCancelled and no resolution screen would
     * open.
     */
    private suspend fun resolveCredential(): CredentialResult {
        return try {
            val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
            credentialsClient.request(request).await().credential.toResult()
        } catch (resolvableApiException: ResolvableApiException) {
            CredentialError(resolvableApiException)
        } catch (apiException: ApiException) {
            CredentialCancelled(apiException)
        }
    }

    /**
     * The username becomes the credential id, which identifies the stored entry for save and
     * delete.
     */
    private fun LoginPassword.toCredential() = Credential.Builder(username)
        .setPassword(password)
        .build()

    private fun Credential?.toResult(): CredentialResult = if (this == null) {
        CredentialNone
    } else {
        // The credential id maps back to the login.
        CredentialFound(id, password)
    }

    override fun makeSmartLockRequest() {
        // launchWhenStarted holds the work until the activity is started, so a resolution screen
        // is only launched while the activity is visible.
        activity.lifecycleScope.launchWhenStarted {
            // Called before the request but not awaited.
            credentialsClient.disableAutoSignIn()
            val result = resolveCredential()
            when (result) {
                is CredentialFound -> resultLiveData.value = result
                is CredentialError -> launchResolution(result.resolvableApiException)
                else -> {} // NOP
            }
        }
    }

    override fun deleteCredential(loginPassword: LoginPassword) {
        // The lifecycle scope cancels the call if the activity is destroyed first.
        activity.lifecycleScope.launch {
            val credential = loginPassword.toCredential()
            try {
                credentialsClient.delete(credential).await()
            } catch (resolvableApiException: ResolvableApiException) {
                launchResolution(resolvableApiException)
            } catch (exception: ApiException) {
                // NOP
            }
        }
    }

    override val result: LiveData<LoginPassword>
        get() = resultLiveData

    override fun saveCredential(loginPassword: LoginPassword) {
        val credential = loginPassword.toCredential()

        activity.lifecycleScope.launch {
            try {
                // A resolvable failure, such as the API asking the user to confirm the save, opens
                // the resolution screen. Other API errors are dropped silently.
                credentialsClient.save(credential).await()
            } catch (resolvableApiException: ResolvableApiException) {
                launchResolution(resolvableApiException)
            } catch (exception: ApiException) {
                // NOP
            }
        }
    }
}

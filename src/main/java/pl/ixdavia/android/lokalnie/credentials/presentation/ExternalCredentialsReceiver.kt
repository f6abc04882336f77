/*
 * Connects a FragmentActivity to the Play services CredentialsClient. It requests, saves and
 * deletes username/password credentials in the activity's lifecycleScope and publishes a retrieved
 * pair through LiveData. Any ResolvableApiException becomes an IntentSenderRequest sent through a
 * launcher registered at construction. Other ApiExceptions end silently.
 */
package pl.ixdavia.android.lokalnie.credentials.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import c4.ResultCallback
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import nq.CredentialsReceiver
import nq.CredentialsReceiver.LoginPassword
import nq.CredentialsReceiver.Result
import nq.CredentialsReceiver.Result.Empty
import nq.CredentialsReceiver.Result.Error
import nq.CredentialsReceiver.Result.Resolvable
import nq.CredentialsReceiver.Result.Success

/**
 * Class interface wrapping the compatibility with external API.
 * Receiving the updates and actions and passing the results.
 */
class ExternalCredentialsReceiver(
    private val activity: FragmentActivity,
    private val credentialsClient: CredentialsClient
) : CredentialsReceiver, LifecycleObserver {

    private val loginPasswordLiveData: MutableLiveData<LoginPassword> = MutableLiveData()

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so this
     * receiver has to be built during the activity's setup.
     */
    private val resultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultCallback(this))

    override fun makeSmartLockRequest() {
        // launchWhenStarted suspends the block while the activity is below STARTED, so the request
        // and any resolution launch happen only while it is visible.
        activity.lifecycleScope.launchWhenStarted {
            credentialsClient.disableAutoSignIn()
            // Only Success reaches the LiveData. Error and Empty leave it untouched, so observers
            // see nothing for a failed or empty lookup.
            when (val result = requestCredentials()) {
                is Success ->
                    loginPasswordLiveData.value = result
                is Resolvable ->
                    launchResolution(result.exception)
                is Error -> Unit
                is Empty -> Unit
            }
        }
    }

    override fun saveCredential(loginPassword: LoginPassword) {
        val credential = buildCredential(loginPassword)
        activity.lifecycleScope.launch {
            // ResolvableApiException extends ApiException, so it must be caught first or the
            // resolution would never launch.
            try {
                credentialsClient.save(credential).await()
            } catch (e: ResolvableApiException) {
                launchResolution(e)
            } catch (e: ApiException) { }
        }
    }

    override fun deleteCredential(loginPassword: LoginPassword) {
        activity.lifecycleScope.launch {
            val credential = buildCredential(loginPassword)
            try {
                // Same catch order as saveCredential.
                credentialsClient.delete(credential).await()
            } catch (e: ResolvableApiException) {
                launchResolution(e)
            } catch (e: ApiException) { }
        }
    }

    override fun observeLoginPassword(): LiveData<LoginPassword> = loginPasswordLiveData

    /**
     * Maps a null credential to Empty, a ResolvableApiException to Resolvable and any other
     * ApiException to Error. Other exception types propagate to the caller.
     */
    private suspend fun requestCredentials(): Result {
        return try {
            val credentials = credentialsClient.request(
                CredentialRequest.Builder()
                    .setPasswordLoginSupported(true)
                    .build()
            ).await()
            credentials.credential.toLoginResult()
        } catch (e: ResolvableApiException) {
            Resolvable(e)
        } catch (e: ApiException) {
            Error(e)
        }
    }

    /**
     * The username becomes the Credential id, which toLoginResult reads back as the first field of
     * Success.
     */
    private fun buildCredential(loginPassword: LoginPassword) =
        Credential.Builder(loginPassword.username).setPassword(loginPassword.password).build()

    private fun launchResolution(e: ResolvableApiException) {
        resultLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
    }

    /**
     * A null credential gives Empty rather than an error.
     */
    private fun Credential?.toLoginResult(): Result =
        this?.let { Success(id, password) } ?: Empty
}

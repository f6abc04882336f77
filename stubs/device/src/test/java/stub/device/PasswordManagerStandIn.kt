// Device stand-in: the phone's credential manager (android.credentials.CredentialManager, API 34+) with a password manager
// behind it, for tests that ask for it through @Config(shadows = ...): a saved password (the request's id and password) is
// kept, replacing one of the same id, and asking for a saved one answers with the last saved, or "no saved password".
// CredentialManagerStandIn is the phone without a password manager.
package stub.device

import android.content.Context
import android.credentials.CreateCredentialException
import android.credentials.CreateCredentialRequest
import android.credentials.CreateCredentialResponse
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

@Implements(value = CredentialManager::class, minSdk = 34)
class PasswordManagerStandIn {

    companion object {
        private const val TYPE_PASSWORD = "android.credentials.TYPE_PASSWORD_CREDENTIAL"
        private const val ID = "androidx.credentials.BUNDLE_KEY_ID"
        private const val PASSWORD = "androidx.credentials.BUNDLE_KEY_PASSWORD"

        /** The saved passwords, id to password, the last saved last (a test clears them first: they outlive its app). */
        val saved = LinkedHashMap<String, String>()
    }

    @Implementation
    fun createCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: OutcomeReceiver<CreateCredentialResponse, CreateCredentialException>,
    ) {
        val id = request.credentialData.getString(ID)
        val password = request.credentialData.getString(PASSWORD)
        if (request.type != TYPE_PASSWORD || id == null || password == null) {
            executor.execute { callback.onError(CreateCredentialException(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "only passwords")) }
            return
        }
        saved.remove(id)
        saved[id] = password
        executor.execute { callback.onResult(CreateCredentialResponse(Bundle())) }
    }

    @Implementation
    fun getCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val last = saved.entries.lastOrNull()
        if (last == null || request.credentialOptions.none { it.type == TYPE_PASSWORD }) {
            executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no saved password")) }
            return
        }
        val data = Bundle().apply { putString(ID, last.key); putString(PASSWORD, last.value) }
        executor.execute { callback.onResult(GetCredentialResponse(Credential(TYPE_PASSWORD, data))) }
    }
}

package credentials.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.CredentialSource

class ExternalCredentialsRequestAction(private val fragment: CredentialsLoginFragment) {

    suspend fun execute() {
        val result = fragment.externalCredentials.restoreSession(fragment.requireActivity())
        // Only a complete full credential is applied; any other result leaves the state and both
        // inputs unchanged.
        if (result is CredentialSource.LoginResult.FullCredential) {
            if (result.isComplete()) {
                val viewModel = fragment.credentialsViewModel
                // The credential goes into state so a later successful login can compare it with
                // the typed values.
                viewModel.launchSetState(viewModel.viewModelScope, ErrorStateReducer(result))
                fragment.binding.text.setText(result.username)
                fragment.binding.text1.setText(result.password)
            }
        }
    }
}

/**
 * Started with the login screen's view: offers the credentials saved outside the app
 * (CredentialSource.restoreSession) and fills both fields when one is complete.
 */
suspend fun CredentialsLoginFragment.loginEvents(context: Lazy<Context>) = ExternalCredentialsRequestAction(this).execute()

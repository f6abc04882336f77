/*
 * Lists the outcomes a login step can report: a started session with an optional credential to
 * save, no action, an alert, or a browser launch. Every action is also an AccountChooserMarker.
 */
package app.login3

import app.auth2.CredentialSource
import app.core.flow.AccountChooserMarker

sealed class LoginAction : AccountChooserMarker {

    data class SessionStarted(
        val credentialToSave: CredentialSource.Credential?
    ) : LoginAction()

    object NoAction : LoginAction()

    data class AlertMessage(
        val message: String,
        val navigateActionKey: String?
    ) : LoginAction()

    data class LaunchBrowser(
        val url: String
    ) : LoginAction()
}

/*
 * Runs the credentials login screen. It starts in CredentialsLoginState.Initial, records a shown
 * analytics event on creation and a closed event in onCleared, and keeps three observers running
 * at the same time for its whole life.
 */
package pl.ixdavia.android.lokalnie.credentials.presentation

import androidx.lifecycle.viewModelScope
import ho.BaseViewModel
import jq.CredentialsLogin
import jq.GetAuthUrlUseCase
import jq.RemoteConfigRegulations
import jn.ExchangeTokenAndCreateSession
import kotlinx.coroutines.launch
import lq.CredentialsLoginAction
import lq.CredentialsLoginState
import ln.AnalyticsEvent
import f.Analytics
import mq.Validator

class CredentialsLoginViewModel(
    private val remoteConfigRegulations: RemoteConfigRegulations,
    private val credentialsLogin: CredentialsLogin,
    private val exchangeTokenAndCreateSession: ExchangeTokenAndCreateSession,
    private val validator: Validator,
    private val getAuthUrlUseCase: GetAuthUrlUseCase,
    private val analytics: Analytics,
) : BaseViewModel<CredentialsLoginState, CredentialsLoginAction>(
    CredentialsLoginState.Initial
) {

    init {
        analytics.track(AnalyticsEvent.CredentialsLoginShown)
        // Each observer gets its own coroutine, so a suspending observation never holds back the
        // others. All three are cancelled with viewModelScope when the model is cleared.
        viewModelScope.launch {
            observeRemoteConfig()
        }
        viewModelScope.launch {
            observeCredentials()
        }
        viewModelScope.launch {
            observeValidation()
        }
    }

    override fun onCleared() {
        analytics.track(AnalyticsEvent.CredentialsLoginClosed)
    }
}

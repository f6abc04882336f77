/*
 * Holds the login screen's state and one-shot effects. On creation it reports how the screen was
 * opened. It then keeps the regulations list and the progress flag updated from two flows, each
 * collected in its own coroutine on viewModelScope so neither waits for the other. Callers use the
 * public methods to toggle loading and to clear the current effect.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import app.login.analytics.LoginAnalyticsDispatcher
import app.login.analytics.LoginEvent
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.core.flow.unitFlow
import login.EmptyEffectLambda
import login.SetLoadingStateLambda
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.login.presentation.model.LoginEffects
import login2.LoginViewState
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams.LoginOpenedFrom
import brironor.ReduxViewModel
import app.credentials.RemoteConfigRegulationsUseCase
import app.core.result.getOrNull

class LoginViewModel @AssistedInject constructor(
    @Assisted params: LoginExtras.LoginInputParams,
    private val loginInteractor: RemoteConfigRegulationsUseCase,
    loginAnalyticsDispatcher: LoginAnalyticsDispatcher
) : ReduxViewModel<LoginViewState, LoginEffects>(LoginViewState()) {

    init {
        // The exhaustive when maps each entry point to one event; the event is sent once per view
        // model instance, so configuration changes do not resend it.
        val event = when (params.loginOpenedFrom) {
            LoginOpenedFrom.ONBOARDING -> LoginEvent.ScreenShownEvent
            LoginOpenedFrom.OTHER -> LoginEvent.OtherEntryEvent
        }
        loginAnalyticsDispatcher.send(event)

        viewModelScope.launch {
            // A result without a value becomes an empty list rather than null.
            collectAndSetState(loginInteractor.unitFlow()) { response ->
                copy(regulations = response.getOrNull() ?: emptyList())
            }
        }

        viewModelScope.launch {
            collectAndSetState(progressCounter.asFlow()) { progress ->
                copy(progress = progress)
            }
        }
    }

    fun setLoadingState(isLoading: Boolean) {
        launchSetState(viewModelScope, SetLoadingStateLambda(isLoading))
    }

    fun clearEffect() {
        launchSetEffect(viewModelScope, EmptyEffectLambda)
    }

    @AssistedFactory
    fun interface Factory {
        fun create(params: LoginExtras.LoginInputParams): LoginViewModel
    }
}

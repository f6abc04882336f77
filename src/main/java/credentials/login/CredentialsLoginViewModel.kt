package credentials.login

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.core.usecase.SuspendUseCase
import app.credentials.CredentialsLoginUseCase
import app.login.analytics.LoginAnalyticsDispatcher
import app.login3.CredentialsLoginViewState
import app.login3.LoginAction
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import brironor.ReduxViewModel
import kotlinx.coroutines.launch

/**
 * Login with e-mail and password. The typed values, their field errors, the button flag and the
 * progress live in the state; alerts, the browser for a captcha and the started session are
 * effects.
 */
class CredentialsLoginViewModel(
    val loginUseCase: CredentialsLoginUseCase,
    val exchangeUseCase: ExchangeTokenAndCreateSessionUseCase,
    val inputValidator: CredentialsInputValidator,
    val authUrlUseCase: SuspendUseCase<Unit, String>,
    val loginAnalytics: LoginAnalyticsDispatcher,
    val resources: Resources,
    val allowScreenshots: Boolean,
) : ReduxViewModel<CredentialsLoginViewState, LoginAction>(CredentialsLoginViewState.INITIAL) {

    /** The name the screen's click listeners use for [loginAnalytics]. */
    val tracker get() = loginAnalytics

    init {
        // Validation and the progress flag each follow their own flow for the model's lifetime.
        viewModelScope.launch { CredentialsValidationCoroutine(this@CredentialsLoginViewModel).run() }
        viewModelScope.launch { LoadingStateCollector(this@CredentialsLoginViewModel).collect() }
    }

    fun setFirstValue(value: String) {
        launchSetState(viewModelScope, SetFirstValueState(value))
    }

    fun setSecondValue(value: String) {
        launchSetState(viewModelScope, SetSecondValueState(value))
    }

    fun trimFirstField() {
        launchSetState(viewModelScope, TrimFirstFieldState(this))
    }

    fun trimSecondField() {
        launchSetState(viewModelScope, TrimSecondFieldState(this))
    }

    suspend fun tryLaunchBrowserWithAuthUrl() {
        TryLaunchBrowserWithAuthUrlCoroutine(this)()
    }
}

/*
 * Runs one login attempt from the current view state and turns its outcome into a one-off effect.
 * invoke() sends the typed login and password to loginUseCase as a flow tracked by
 * progressCounter. LoginResultCollector logs a failure event for every outcome except Success,
 * then picks the effect. Success starts the session exchange, whose result
 * LoginResponseEffectHandler handles. Each other login result or error maps to its own alert
 * effect.
 */
package credentials.login

import app.core.error.AppError
import app.core.flow.executeAsFlow
import app.core.progress.withProgress
import app.core.result.Result
import app.credentials.CredentialsLoginUseCase
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.login.analytics.LoginEvent
import app.login3.CredentialsLoginViewState
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.credentials.domain.model.CredentialsLoginData

class LoginActionCoroutine(private val viewModel: CredentialsLoginViewModel, continuation: Any?) : suspend (CredentialsLoginViewState) -> Unit {

    override suspend fun invoke(input: CredentialsLoginViewState) {
        viewModel.loginUseCase.executeAsFlow(CredentialsLoginUseCase.Params(input.typedLogin, input.typedPassword))
            .withProgress(viewModel.progressCounter)
            .collect(LoginResultCollector(viewModel))
    }

    class LoginResultCollector(private val viewModel: CredentialsLoginViewModel) : FlowCollector<Result<AppError, CredentialsLoginData>> {

        override suspend fun emit(response: Result<AppError, CredentialsLoginData>) {
            when (response) {
                is Result.Right -> {
                    val loginData = response.value
                    // Any non-Success login data, even inside a Right result, is reported as a
                    // failure with its toString() and the code "200".
                    when (loginData) {
                        is CredentialsLoginData.Success -> {}
                        else -> viewModel.loginAnalytics.send(LoginEvent.LoginWithPasswordFail(loginData.toString(), "200"))
                    }
                    when (loginData) {
                        is CredentialsLoginData.Success -> {
                            // The session token from Success is exchanged for a session, and that
                            // flow's result becomes the effect through LoginResponseEffectHandler.
                            viewModel.collectAndSetEffect(
                                viewModel.exchangeUseCase.executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(loginData.sessionToken)),
                                LoginResponseEffectHandler(viewModel)
                            )
                        }

                        is CredentialsLoginData.ActivationRequired -> viewModel.setEffect(ActivationRequiredEffect(viewModel))
                        is CredentialsLoginData.CaptchaRequired -> viewModel.setEffect(CaptchaRequiredEffect(viewModel))
                        is CredentialsLoginData.InvalidCredentials -> viewModel.setEffect(InvalidCredentialsEffect(viewModel))
                        CredentialsLoginData.PasswordChangeRequired -> viewModel.setEffect(PasswordChangeRequiredEffect(viewModel))
                        // A required second factor yields LoginAction.NoAction instead of an
                        // alert.
                        CredentialsLoginData.SecondFactorRequired -> viewModel.setEffect(NoEffectReducer)
                    }
                }

                is Result.Failure -> {
                    val error = response.error
                    // The error is logged with toDisplayMessage and toHttpCode, then shown through
                    // ErrorMessageEffect.
                    viewModel.loginAnalytics.send(LoginEvent.LoginWithPasswordFail(error.toDisplayMessage(), error.toHttpCode()))
                    viewModel.setEffect(ErrorMessageEffect(error, viewModel))
                }
            }
        }
    }
}

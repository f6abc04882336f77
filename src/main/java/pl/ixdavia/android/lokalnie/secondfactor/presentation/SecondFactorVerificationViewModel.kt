/*
 * Drives the second-factor verification screen. On creation it records a screen analytics event
 * and starts two flows of VerificationEvent, each of which feeds handleEvent. handleEvent
 * exchanges a token for a session and emits the result as an effect, tracks verification errors
 * and maps them to one-shot effects, and sets or clears per-method errors in state. On an SMS
 * request it clears the entered code and emits a sent message. State and effects go through
 * BaseViewModel's setState and setEffect, and isLoading is switched on and off around the
 * initialization flow.
 */
package pl.ixdavia.android.lokalnie.secondfactor.presentation

import androidx.lifecycle.viewModelScope
import analyticsevents.SecondFactorAnalyticsEvent
import events.VerificationEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.secondfactor.domain.model.CodeVerificationErrorType
import pl.ixdavia.sale.R
import session.ExchangeTokenAndCreateSessionUseCase
import text.TextResource
import tracking.AnalyticsUseCase
import usecase.invoke
import verification.RequestSmsCodeUseCase
import verification.VerifySmsCodeUseCase
import verification.VerifyTotpCodeUseCase
import verificationstate.SecondFactorVerificationEffect
import verificationstate.SecondFactorVerificationState
import viewmodel.BaseViewModel

class SecondFactorVerificationViewModel(
    private val exchangeTokenAndCreateSession: ExchangeTokenAndCreateSessionUseCase,
    private val initialization: RequestSmsCodeUseCase,
    private val requestSmsCode: RequestSmsCodeUseCase,
    private val verifySmsCode: VerifySmsCodeUseCase,
    private val verifyTotpCode: VerifyTotpCodeUseCase,
    private val analytics: AnalyticsUseCase,
) : BaseViewModel<SecondFactorVerificationState, SecondFactorVerificationEffect>(
    initialState = SecondFactorVerificationState.Initial,
) {

    init {
        analytics.track(SecondFactorAnalyticsEvent.Screen)
        // The two launches run concurrently, so events from the two flows may reach handleEvent in
        // any order.
        viewModelScope.launch { observeVerificationFlow() }
        viewModelScope.launch { requestSmsCode().collect { event -> handleEvent(event) } }
    }

    /**
     * catch stops a failing flow from reaching viewModelScope. onCompletion clears isLoading
     * whether the flow completes normally or fails.
     */
    private suspend fun observeVerificationFlow() {
        initialization()
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch { setState { copy(isLoading = false) } }
            .collect { event -> handleEvent(event) }
    }

    /**
     * Every branch either updates state or emits an effect. The session exchange runs within this
     * call, so the collecting flow waits until the exchange result has been turned into a
     * SessionResult effect.
     */
    private suspend fun handleEvent(event: VerificationEvent) {
        when (event) {
            is VerificationEvent.ExchangeToken -> exchangeTokenAndCreateSession(
                ExchangeTokenAndCreateSessionUseCase.Input(event.token),
            ).collectAndSetEffect { result -> SecondFactorVerificationEffect.SessionResult(result) }

            is VerificationEvent.RequestSms -> handleNewSmsSent()

            is VerificationEvent.VerificationError -> {
                // Tracking happens before the type is mapped, so error types that produce no
                // effect are still counted in analytics.
                analytics.track(event = SecondFactorAnalyticsEvent.Error(event.method))
                // Only the six listed types produce an effect. Any other type falls into else and
                // leaves state and effects unchanged.
                when (event.type) {
                    CodeVerificationErrorType.SMS_DISPATCH_LIMIT_REACHED -> setEffect { SecondFactorVerificationEffect.SmsDispatchLimitReached }
                    CodeVerificationErrorType.PASSWORD_CHANGE_REQUIRED -> setEffect { SecondFactorVerificationEffect.PasswordChangeRequired }
                    CodeVerificationErrorType.EXPIRED_SMS_CODE -> setEffect { SecondFactorVerificationEffect.ExpiredSmsCode }
                    CodeVerificationErrorType.SMS_CODE_VERIFICATION_LIMIT_REACHED -> setEffect { SecondFactorVerificationEffect.SmsCodeVerificationLimitReached }
                    CodeVerificationErrorType.CAPTCHA_REQUIRED -> setEffect { SecondFactorVerificationEffect.CaptchaRequired }
                    CodeVerificationErrorType.CODE_INVALID -> setEffect { SecondFactorVerificationEffect.CodeInvalid }
                    else -> Unit
                }
            }

            is VerificationEvent.ShowError -> setState { withError(event.method) }

            is VerificationEvent.ClearError -> setState { withoutError(event.method) }
        }
    }

    private suspend fun handleNewSmsSent() {
        // The previous code is cleared before the SmsSent effect is emitted, so a newly sent code
        // starts from an empty field.
        setState { copy(smsCode = "") }
        setEffect {
            SecondFactorVerificationEffect.SmsSent(
                message = TextResource.Id(R.string.login_second_factor_sms_code_sent),
            )
        }
    }
}

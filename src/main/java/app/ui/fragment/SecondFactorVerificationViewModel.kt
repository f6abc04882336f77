/*
 * Drives the second-factor screen as a Redux-style view model: reducers change
 * SecondFactorViewState and effect factories emit SecondFactorEffect values. On creation it starts
 * collecting SwitchingAction, whose results pass through InitializationCollector into
 * handleAction. handleAction sends each SecondFactorAction to a token exchange, a state change or
 * a user message. Progress is kept in two fields: progress spans the initialization flow, and
 * actionProgress follows progressCounter. The fragment calls the public methods for typing,
 * sending, resending and retrying.
 */
package app.ui.fragment

import pl.ixdavia.android.lokalnie.R
import app.secondfactor.domain.SecondFactorAction
import pl.ixdavia.android.lokalnie.secondfactor.domain.model.CodeVerificationErrorType as SecondFactorErrorReason
import app.analytics.AnalyticsEvent2
import app.analytics.EventTracker
import app.render.ExcludedWebViewPathsFetcher
import app.render.PrimaryConfigByCode
import app.render.SecondaryConfigByCode
import app.render.SwitchingAction
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.SnackbarMessage
import app.secondfactor.SecondFactorViewState
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import app.core.flow.invoke
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

class SecondFactorVerificationViewModel(
    private val exchangeTokenAndCreateSession: ExchangeTokenAndCreateSessionUseCase,
    private val switchingAction: SwitchingAction,
    private val excludedWebViewPathsFetcher: ExcludedWebViewPathsFetcher,
    internal val primaryConfigByCode: PrimaryConfigByCode,
    internal val secondaryConfigByCode: SecondaryConfigByCode,
    val eventTracker: EventTracker,
    val resources: Resources
) : ReduxViewModel<SecondFactorViewState, SecondFactorEffect>(SecondFactorViewState.DEFAULT) {

    init {
        // This is tracked synchronously, before any of the coroutines below are launched.
        eventTracker.track(AnalyticsEvent2.ClearEvent)

        // The three launches run independently, so the order in which they finish is not fixed.
        // The sub-header starts without a mask until SmsCodeRequired supplies one.
        viewModelScope.launch {
            setState(SmsSubHeaderState(this@SecondFactorVerificationViewModel, null))
        }

        viewModelScope.launch {
            fetchInitialization()
        }

        viewModelScope.launch {
            // This keeps copying each progressCounter value into actionProgress for as long as the
            // scope is active.
            progressCounter.asFlow().collectAndSetState(LoadingStateUpdater)
        }
    }

    /**
     * onStart sets progress before SwitchingAction emits, and onCompletion clears it whenever the
     * flow ends, so the flag covers exactly one collection. Each emission goes to
     * InitializationCollector.
     */
    private suspend fun fetchInitialization() {
        switchingAction.asFlow()
            .onStart(FetchInitialization(this))
            .onCompletion(FetchInitializationErrorHandler(this))
            .collect(InitializationCollector(this))
    }

    /**
     * This is called for each successful initialization action and through process. Because the
     * collector suspends here, an Authorized token exchange is fully collected before the next
     * emission is handled.
     */
    suspend fun handleAction(action: SecondFactorAction) {
        when (action) {
            is SecondFactorAction.Authorized -> {
                // Each exchange response becomes an effect through ResponseEffectMapper: Dismissed
                // on success or an AlertMessage on error.
                exchangeTokenAndCreateSession(ExchangeTokenAndCreateSessionUseCase.Params(action.token))
                    .collectAndSetEffect(ResponseEffectMapper(this))
            }
            is SecondFactorAction.SmsCodeRequired -> {
                setState(SmsSubHeaderState(this, action.mask))
            }
            is SecondFactorAction.SmsCodeSent -> {
                handleNewSmsSent()
            }
            is SecondFactorAction.TotpVerificationRequired -> {
                setState(ResendCooldownState(this, action))
            }
            is SecondFactorAction.VerificationFailed -> {
                // The failure is logged with the action's message and a fixed code before the
                // user-facing effect is chosen.
                eventTracker.track(AnalyticsEvent2.ErrorEvent(action.message, "200"))

                // The SMS-limit and password-change reasons use their own effect classes, and the
                // other listed reasons show a snackbar with a matching string. Any reason not
                // listed here shows nothing.
                when (action.reason) {
                    SecondFactorErrorReason.SMS_DISPATCH_LIMIT_REACHED -> {
                        setEffect(SmsLimitErrorEffect(this))
                    }
                    SecondFactorErrorReason.PASSWORD_CHANGE_REQUIRED -> {
                        setEffect(PasswordChangeErrorEffect(this))
                    }
                    SecondFactorErrorReason.EXPIRED_SMS_CODE -> {
                        setEffect {
                            SnackbarMessage(
                                message = resources.getString(R.string.error_expired_sms_code)
                            )
                        }
                    }
                    SecondFactorErrorReason.SMS_CODE_VERIFICATION_LIMIT_REACHED -> {
                        setEffect {
                            SnackbarMessage(
                                message = resources.getString(R.string.error_sms_code_verification_limit_reached)
                            )
                        }
                    }
                    SecondFactorErrorReason.CAPTCHA_REQUIRED -> {
                        setEffect {
                            SnackbarMessage(
                                message = resources.getString(R.string.error_captcha_required)
                            )
                        }
                    }
                    SecondFactorErrorReason.CODE_INVALID -> {
                        setEffect {
                            SnackbarMessage(
                                message = resources.getString(R.string.error_invalid_sms_code)
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The switch to SMS verification is handed to launchWithState in viewModelScope, and the
     * code-sent snackbar is then set from this coroutine.
     */
    private suspend fun handleNewSmsSent() {
        launchWithState(viewModelScope) { switchToSmsVerification(it) }

        setEffect(SmsCodeSentEffect(this))
    }

    /** The SMS-code request of the resend button (the repository's requestSmsCode). */
    internal val resendSmsCodeUseCase get() = excludedWebViewPathsFetcher

    /** The screen's analytics, as the fragment reaches them. */
    val analytics get() = eventTracker

    /**
     * Each call starts a new coroutine, so repeated calls can run overlapping resendSmsCodeAction
     * jobs.
     */
    fun resendCode() {
        viewModelScope.launch { resendSmsCodeAction() }
    }

    /**
     * The argument that launchWithState passes to the lambda is forwarded to the suspending
     * sendVerificationCode overload.
     */
    fun sendVerificationCode() {
        launchWithState(viewModelScope) { sendVerificationCode(it) }
    }

    fun retry() {
        viewModelScope.launch { refresh() }
    }

    /**
     * The caller passes the whole current input. The reducer replaces the stored code rather than
     * appending to it, and recomputes whether sending is enabled.
     */
    fun setCodeState(code: String) {
        launchSetState(viewModelScope, CodeInputUpdater(code))
    }

    /**
     * Starts a fresh collection of SwitchingAction with the same progress hooks as at creation.
     */
    internal suspend fun loadVerificationState() = fetchInitialization()

    /** Each step of the repository answers with the next SecondFactorAction. */
    internal suspend fun Any?.process() = handleAction(this as SecondFactorAction)

    /**
     * Lets a flow be collected as a receiver by delegating to the two-argument
     * collectAndSetEffect. The JvmName gives this extension its own JVM method name.
     */
    @JvmName("collectFlowAndSetEffect")
    private suspend fun <T> kotlinx.coroutines.flow.Flow<T>.collectAndSetEffect(producer: (SecondFactorViewState, T) -> SecondFactorEffect) =
        collectAndSetEffect(this, producer)
}

/*
 * Submits the entered code and handles each result the chosen flow emits, with the work counted on
 * the shared progress counter.
 */
package app.ui.fragment

import app.analytics.AnalyticsEvent2
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.errors.toLocalizedMessage
import app.lazy.share
import app.secondfactor.SecondFactorEffect.AlertMessage
import app.secondfactor.SecondFactorViewState

internal suspend fun SecondFactorVerificationViewModel.sendVerificationCode(state: SecondFactorViewState) {
    state.run {
        // In TOTP mode the code goes to the secondary flow as SecondaryConfigParams. In every
        // other case it goes to the primary flow as PrimaryConfigParams.
        when (info.isTotp) {
            true -> secondaryConfigByCode.ioFlow(SecondaryConfigParams(codeInput.code))
            else -> primaryConfigByCode.ioFlow(PrimaryConfigParams(codeInput.code))
        }
            .share(progressCounter)
            .collect { result ->
                result.fold(
                    {
                        // A failure does two things: it shows a localized alert, and it records an
                        // error event with the display message and HTTP code. A success action is
                        // processed instead.
                        setEffect { AlertMessage(it.toLocalizedMessage(resources)) }
                        eventTracker.track(
                            AnalyticsEvent2.ErrorEvent(
                                it.toDisplayMessage(),
                                it.toHttpCode()
                            )
                        )
                    },
                    { secondFactorAction -> secondFactorAction.process() }
                )
            }
    }
}

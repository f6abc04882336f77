/*
 * Turns the result of the token exchange into a one-shot effect and logs analytics for it. An
 * error is tracked as an ErrorEvent with its display message and HTTP code, then shown as a
 * localized AlertMessage. Any success, whatever its value, tracks a CloseEvent and yields
 * Dismissed.
 */
package app.ui.fragment

import app.core.error.AppError
import app.core.result.Result
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.errors.toLocalizedMessage
import app.analytics.AnalyticsEvent2
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.AlertMessage
import app.secondfactor.SecondFactorEffect.Dismissed
import app.secondfactor.SecondFactorViewState
import app.secondfactor.domain.SecondFactorAction
import either.getErrorOrNull

class ResponseEffectMapper(private val viewModel: SecondFactorVerificationViewModel) : (SecondFactorViewState, Result<AppError, Any?>) -> SecondFactorEffect {
    override fun invoke(state: SecondFactorViewState, response: Result<AppError, Any?>) = response.getErrorOrNull()?.let { error ->
        viewModel.eventTracker.track(
            AnalyticsEvent2.ErrorEvent(
                message = error.toDisplayMessage(),
                code = error.toHttpCode(),
            )
        )

        AlertMessage(error.toLocalizedMessage(viewModel.resources))
    } ?: run {
        viewModel.eventTracker.track(AnalyticsEvent2.CloseEvent)

        Dismissed
    }
}

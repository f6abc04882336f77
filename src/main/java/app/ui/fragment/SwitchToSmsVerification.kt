package app.ui.fragment

import app.analytics.AnalyticsEvent2
import app.secondfactor.SecondFactorViewState

/**
 * Runs even when SMS mode is already shown, keeping the current phone mask.
 */
internal suspend fun SecondFactorVerificationViewModel.switchToSmsVerification(state: SecondFactorViewState) {
    state.apply {
        // Leaving TOTP mode is tracked before switching to SMS codes
        if (info.isTotp) eventTracker.track(AnalyticsEvent2.ResumeEvent)
        setState(SmsSubHeaderState(this@switchToSmsVerification, info.phoneMask))
    }
}

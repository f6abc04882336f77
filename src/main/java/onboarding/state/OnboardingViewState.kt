/*
 * Holds onboarding screen state: the current step and whether stories are paused.
 */
package onboarding.state

import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep

data class OnboardingViewState(
    val currentStep: OnboardingStep = OnboardingStep.START,
    val pauseStories: Boolean = false
) {
    companion object {
        /**
         * Equal to a freshly built instance: START step, stories running.
         */
        val DEFAULT = OnboardingViewState()
    }
}

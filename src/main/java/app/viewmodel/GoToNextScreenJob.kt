/*
 * Advances onboarding one step, or emits OnboardingEffect.Next when there is no next step, and
 * tracks which screen opened after each successful move.
 */
package app.viewmodel

import app.tracking.WelcomeScreenEvent

import onboarding.state.OnboardingEffect
import onboarding.state.OnboardingViewState

internal class GoToNextScreenJob(
    private val viewModel: BannerListViewModel
) : suspend (OnboardingViewState) -> Unit {

    override suspend operator fun invoke(state: OnboardingViewState) {
        // On the last step, only the effect is sent: state is left unchanged and no screen-open
        // event is tracked.
        if (!state.currentStep.isNotLastStep()) {
            viewModel.setEffect(ShowNextEffect)
            return
        }

        val nextStep = state.currentStep.nextStep()
        viewModel.setState { copy(currentStep = nextStep) }
        viewModel.tracker.execute(WelcomeScreenEvent.TrackOpenScreen(screenNumber = nextStep.screenNumber()))
    }

    /**
     * Ignores the state it receives and always yields OnboardingEffect.Next.
     */
    private object ShowNextEffect : (OnboardingViewState) -> OnboardingEffect {
        override fun invoke(state: OnboardingViewState) = OnboardingEffect.Next
    }
}

/*
 * Moves onboarding back one step and tracks the screen it lands on.
 */
package app.viewmodel

import app.tracking.WelcomeScreenEvent

import onboarding.state.OnboardingViewState

internal class GoToPreviousScreenJob(
    private val viewModel: BannerListViewModel
) : suspend (OnboardingViewState) -> Unit {

    override suspend operator fun invoke(state: OnboardingViewState) {
        // Returns without changing state or tracking anything when the current step cannot go
        // back.
        if (!state.currentStep.canGoBack()) return

        val nextStep = state.currentStep.previousStep()
        viewModel.setState { copy(currentStep = nextStep) }
        viewModel.tracker.execute(WelcomeScreenEvent.TrackOpenScreen(screenNumber = nextStep.screenNumber()))
    }
}

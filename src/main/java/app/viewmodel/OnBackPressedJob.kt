/*
 * Handles system back: it steps onboarding back when allowed, otherwise emits
 * OnboardingEffect.Back.
 */
package app.viewmodel

import onboarding.state.OnboardingEffect
import onboarding.state.OnboardingViewState

internal class OnBackPressedJob(
    private val viewModel: BannerListViewModel
) : suspend (OnboardingViewState) -> Unit {

    override suspend operator fun invoke(state: OnboardingViewState) {
        // Unlike GoToPreviousScreenJob, this path tracks no screen-open event.
        if (state.currentStep.canGoBack()) {
            viewModel.setState { copy(currentStep = state.currentStep.previousStep()) }
        } else {
            // The state stays unchanged on this branch.
            viewModel.setEffect(BackEffect)
        }
    }

    private object BackEffect : (OnboardingViewState) -> OnboardingEffect {
        override fun invoke(state: OnboardingViewState) = OnboardingEffect.Back
    }
}

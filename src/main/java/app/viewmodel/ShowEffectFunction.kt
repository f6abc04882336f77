/*
 * Effect function that returns OnboardingEffect.Back whatever state it receives.
 */
package app.viewmodel

import onboarding.state.OnboardingEffect
import onboarding.state.OnboardingViewState

object ShowEffectFunction : (OnboardingViewState) -> OnboardingEffect {
    override fun invoke(state: OnboardingViewState) = OnboardingEffect.Back
}

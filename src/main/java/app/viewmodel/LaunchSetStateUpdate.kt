/*
 * Reducer that copies onboarding state with pauseStories set to the constructor flag.
 */
package app.viewmodel

import onboarding.state.OnboardingViewState

class LaunchSetStateUpdate(
    private val stateChange: Boolean
) : (OnboardingViewState) -> OnboardingViewState {
    override fun invoke(state: OnboardingViewState) = state.copy(pauseStories = stateChange)
}

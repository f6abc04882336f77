package onboarding

import app.core.flow.SuspendUseCase
import app.tracking.WelcomeScreenEvent
import onboardingtracking.OnboardingTracker

class OnboardingTrackAction(
    val onboardingTracker: OnboardingTracker
) : SuspendUseCase<WelcomeScreenEvent>() {
    /**
     * The event picks which tracker call is made.
     */
    override suspend fun invoke(action: WelcomeScreenEvent) {
        action.trackWelcomeScreen(onboardingTracker)
    }
}

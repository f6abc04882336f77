/*
 * Records a welcome screen event by letting the event call its own tracking method with the
 * injected tracker.
 */
package onboarding

import app.core.flow.SuspendUseCase
import app.tracking.WelcomeScreenEvent
import pl.ixdavia.lokalnie.tracker.analytics.welcomescreen.WelcomeScreenTracker as OnboardingTracker

class OnboardingTrackAction(
    val onboardingTracker: OnboardingTracker
) : SuspendUseCase<WelcomeScreenEvent>() {
    override suspend fun execute(action: WelcomeScreenEvent) {
        action.trackWelcomeScreen(onboardingTracker)
    }
}

package onboarding.state

import app.core.flow.AccountChooserMarker

/**
 * The onboarding screen's one-off effects.
 */
sealed class OnboardingEffect : AccountChooserMarker {
    /**
     * Next pressed on the last step: the login screen opens.
     */
    object Next : OnboardingEffect()

    /**
     * Back on the first step, or back from the login screen: the onboarding closes.
     */
    object Back : OnboardingEffect()
}

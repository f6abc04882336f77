/*
 * Either sets the onboarding-shown flag in OnboardingPreferences or records a StoryAction through
 * a StoryTracker, depending on which dependency was supplied. OnboardingCheck reads this same
 * flag, so running this once stops onboarding from being offered again.
 */
package onboarding

import app.core.flow.SuspendUseCase
import app.onboarding.OnboardingPreferences
import pl.ixdavia.lokalnie.tracker.analytics.stories.StoryTracker
import stories.StoryAction

// Depending on the constructor used, either marks the onboarding as shown or tracks a story action.
class MarkOnboardingShown private constructor(
    private val showOnboardingPreferences: OnboardingPreferences? = null,
    private val storiesTracker: StoryTracker? = null
) : SuspendUseCase<Any?>() {
    constructor(showOnboardingPreferences: OnboardingPreferences) : this(
        showOnboardingPreferences,
        null
    )

    constructor(storiesTracker: StoryTracker) : this(null, storiesTracker)

    /**
     * The preferences branch takes precedence and ignores input. Otherwise input must be a
     * StoryAction, or the cast throws ClassCastException.
     */
    override suspend fun execute(input: Any?) {
        if (showOnboardingPreferences != null) {
            showOnboardingPreferences.preferences.edit().putBoolean("key_was_onboarding_been_shown", true)
                .apply()
        } else if (storiesTracker != null) {
            (input as StoryAction).track(storiesTracker)
        }
    }
}

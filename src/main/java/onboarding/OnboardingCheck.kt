/*
 * Returns true while the onboarding-shown flag is unset or false, meaning onboarding should still
 * be shown.
 */
package onboarding

import app.core.usecase.SuspendUseCase as SuspendResultUseCase
import app.onboarding.OnboardingPreferences

class OnboardingCheck : SuspendResultUseCase<Unit, Boolean>() {
    /**
     * Must be assigned before execute runs, otherwise UninitializedPropertyAccessException is
     * thrown.
     */
    lateinit var showOnboardingPreferences: OnboardingPreferences
    override suspend fun execute(param: Unit): Boolean {
        return !showOnboardingPreferences.preferences.getBoolean("key_was_onboarding_been_shown", false)
    }
}

package search;

import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment;

/**
 * Lets the onboarding screen's Hilt base inject it once its component has been cast to this type.
 */
public interface OnboardingFragmentInjector {
    void injectOnboardingFragment(OnboardingFragment fragment);
}

package search;

import hilt.InjectedFragment;
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment;

/**
 * Hilt base of the onboarding (service guide) screen: wraps the context and injects the fragment once
 * through its component (OnboardingFragmentInjector).
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class SearchFragment extends InjectedFragment {
    public SearchFragment() {
    }

    public SearchFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void injectInto(final Object component) {
        ((OnboardingFragmentInjector) component).injectOnboardingFragment((OnboardingFragment) this);
    }
}

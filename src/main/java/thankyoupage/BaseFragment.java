package thankyoupage;

import hilt.InjectedFragment;
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageFragment;

/**
 * Hilt base of ThankYouPageFragment: wraps its context and injects it once through the feature
 * component.
 * The Hilt plumbing is hilt.InjectedFragment's; this base names the screen's injector.
 */
public abstract class BaseFragment extends InjectedFragment {
    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected final void injectInto(final Object component) {
        ((ThankYouPageFragmentInjector) component).injectThankYouPageFragment((ThankYouPageFragment) this);
    }
}

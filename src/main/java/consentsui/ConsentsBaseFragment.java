/*
 * Base of the consents fragment that injects it: the component is cast to
 * ConsentsFragmentInjector, and this fragment to ConsentsFragment.
 */
package consentsui;

import hilt.InjectedFragment;
import pl.ixdavia.android.lokalnie.more.presentation.consents.ConsentsFragment;

public abstract class ConsentsBaseFragment extends InjectedFragment {
    public ConsentsBaseFragment() {
    }

    public ConsentsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Final, so subclasses cannot change how the fragment is injected.
     */
    @Override
    protected final void injectInto(final Object component) {
        ((ConsentsFragmentInjector) component).injectConsentsFragment((ConsentsFragment) this);
    }
}

package support;

import hilt.InjectedFragment;
import app.lanralix.LanralixInjector;
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixFragment;

/**
 * Hilt base of LanralixFragment (the Smart! subscription's Lanralix screen; written in the shape of the other Hilt bases,
 * app.alvivan.HiltLanralixFragment). Both onAttach overloads cast this to that class, so
 * any other subclass fails with ClassCastException on attach.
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
        ((LanralixInjector) component).injectLanralixFragment((LanralixFragment) this);
    }
}

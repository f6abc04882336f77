package smartdetailswebview;

import hilt.InjectedWebViewFragment;
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewFragment;

/**
 * Hilt base of SmartDetailsWebViewFragment, in the shape of the other web-view bases (the order details
 * one): wraps its context and injects it once through SmartDetailsWebViewInjector.
 * The Hilt plumbing is hilt.InjectedWebViewFragment's; this base names the screen's injector.
 */
public abstract class BaseWebViewFragment extends InjectedWebViewFragment {
    @Override
    protected final void injectInto(final Object component) {
        ((SmartDetailsWebViewInjector) component).injectSmartDetailsWebViewFragment((SmartDetailsWebViewFragment) this);
    }
}

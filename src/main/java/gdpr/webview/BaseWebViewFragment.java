package gdpr.webview;

import hilt.InjectedWebViewFragment;

/**
 * Hilt base of the GDPR web view (GdprWebViewFragment): injects the fragment on first attach. It also wraps its Context and inflater so that Hilt
 * lookups resolve against this fragment.
 * The Hilt plumbing is hilt.InjectedWebViewFragment's; this base names the screen's injector.
 */
public abstract class BaseWebViewFragment extends InjectedWebViewFragment {
    @Override
    protected final void injectInto(final Object component) {
        ((GdprWebViewFragmentInjector) component).injectGdprWebViewFragment((GdprWebViewFragment) this);
    }
}

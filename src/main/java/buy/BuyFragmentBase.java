package buy;

import hilt.InjectedWebViewFragment;

/**
 * The checkout's Hilt base (as app.webview.session.GeneratedWebViewFragment): injects BuyFragment on first attach and
 * wraps its Context and inflater so that Hilt lookups resolve against this fragment.
 * The Hilt plumbing is hilt.InjectedWebViewFragment's; this base names the screen's injector.
 */
public abstract class BuyFragmentBase extends InjectedWebViewFragment {
    @Override
    protected final void injectInto(final Object component) {
        ((BuyFragmentInjector) component).injectBuyFragment(this);
    }
}

/*
 * Injection entry point through which GeneratedWebViewFragment injects a
 * DefaultSessionAwareWebViewFragment, at most once per fragment.
 */
package app.webview.session;

import pl.ixdavia.android.lokalnie.core.webview.presentation.DefaultSessionAwareWebViewFragment;

public interface FragmentInjector {

    void injectFragment(DefaultSessionAwareWebViewFragment fragment);
}

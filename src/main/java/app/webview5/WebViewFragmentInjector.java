package app.webview5;

/**
 * Component interface that injects the form's WebViewFragment (BaseWebViewFragment.onAttach).
 */
public interface WebViewFragmentInjector {
    void injectWebViewFragment(WebViewFragment fragment);
}

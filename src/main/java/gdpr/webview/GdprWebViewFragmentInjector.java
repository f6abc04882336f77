package gdpr.webview;

public interface GdprWebViewFragmentInjector {

    /**
     * Called once per fragment instance from BaseWebViewFragment.onAttach; the object from
     * generatedComponent() must implement this.
     */
    void injectGdprWebViewFragment(GdprWebViewFragment fragment);
}

/*
 * Injection entry point that HiltFragmentWithLayout casts its generated component to before
 * injecting an OffersFragment.
 */
package app.hilt.ui;

public interface CallbackInjector {
    void inject(OffersFragment fragment);
}

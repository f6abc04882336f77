/*
 * Injection entry point that HiltFragmentBase casts its generated component to before injecting an
 * AllOffersFragment.
 */
package app.hilt.ui;

import pl.ixdavia.android.lokalnie.alloffers.presentation.AllOffersFragment;

public interface AllOffersInjector {
    void injectFragment(AllOffersFragment fragment);
}

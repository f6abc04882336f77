/*
 * Injection entry point that fills in the dependencies of a LocationSearchFragment instance.
 */
package location.listeners;

import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment;

public interface LocationSearchFragmentInjector {
    void injectLocationSearchFragment(LocationSearchFragment fragment);
}

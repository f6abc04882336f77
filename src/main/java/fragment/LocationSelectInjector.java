/*
 * Declares a single method that injects dependencies into a LocationSelectFragment.
 */
package fragment;

import pl.ixdavia.android.lokalnie.location.presentation.select.LocationSelectFragment;

public interface LocationSelectInjector {
    void injectLocationSelect(LocationSelectFragment locationSelectFragment);
}

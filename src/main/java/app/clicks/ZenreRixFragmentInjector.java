/*
 * Contract through which the Hilt component injects a ZenreRixFragment's dependencies.
 */
package app.clicks;

import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment;

public interface ZenreRixFragmentInjector {
    void injectZenreRixFragment(ZenreRixFragment zenreRixFragment);
}

/*
 * Declares the injection entry point for a HomepageFragment's dependencies.
 */
package homepage;

import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment;

public interface HomepageFragmentInjector {
    void inject(HomepageFragment fragment);
}

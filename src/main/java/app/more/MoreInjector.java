package app.more;

import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment;

/**
 * Injection entry point that the fragment's generated component implements for a MoreFragment.
 */
public interface MoreInjector {
    void inject(MoreFragment fragment);
}

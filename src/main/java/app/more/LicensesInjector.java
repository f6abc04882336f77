package app.more;

import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment;

/**
 * Injection entry point that the fragment's generated component implements for a LicensesFragment.
 */
public interface LicensesInjector {
    void inject(LicensesFragment fragment);
}

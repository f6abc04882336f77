/*
 * Contract through which the Hilt component injects a FiltersFragment's dependencies.
 */
package app.filters;

import pl.ixdavia.android.lokalnie.filters.presentation.FiltersFragment;

public interface FiltersFragmentInjector {
    void injectFiltersFragment(FiltersFragment filtersFragment);
}

/*
 * Injection entry point that HiltBottomSheet calls once, on first attach, with the
 * SortingFragment.
 */
package app.sorting;

import pl.ixdavia.android.lokalnie.sorting.presentation.SortingFragment;

public interface SortingFragmentInjector {
    void injectSortingFragment(SortingFragment sortingFragment);
}

/*
 * Builds the filters-bar view model with the fragment's own factory, which is given the fragment's
 * shared listing params view model. modelClass is ignored and the result is cast to T without a
 * check.
 */
package listing.sorting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class ListingFiltersBarViewModelFactory(private val fragmentRef: ListingFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragmentRef.filtersBarViewModelFactory.create(fragmentRef.sharedListingParamsViewModel) as T
    }
}

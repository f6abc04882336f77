/*
 * Creates the listing view model through the fragment's listingViewModelFactory, passing in its
 * shared listing params view model. modelClass is ignored and the cast to T is unchecked.
 */
package listing.sorting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class ListingViewModelFactory(private val fragmentRef: ListingFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = fragmentRef.listingViewModelFactory.create(fragmentRef.sharedListingParamsViewModel)
        return viewModel as T
    }
}

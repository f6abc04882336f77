/*
 * Builds the location search view model through the fragment's own factory and its shared
 * listing-params view model; modelClass is ignored and the result is cast to the requested T.
 */
package location.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.location.presentation.search.LocationSearchFragment

class SearchViewModelFactory(
    private val locationSearchFragment: LocationSearchFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return locationSearchFragment.viewModelFactory.create(locationSearchFragment.sharedViewModel.value as SharedListingParamsViewModel) as T
    }
}

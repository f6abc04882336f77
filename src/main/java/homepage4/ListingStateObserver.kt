/*
 * Whenever an observed state has no near-me items, starts a first-page near-me load with no page
 * info and no refresh.
 */
package homepage4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ListingStateObserver(private val viewModel: ListingViewModel) :
    (HomepageListingViewState) -> Unit {

    override fun invoke(state: HomepageListingViewState) {
        if (state.nearMeOffersState.items.isEmpty()) {
            viewModel.viewModelScope.launch {
                viewModel.loadListingForLocation(null, refresh = false)
            }
        }
    }
}

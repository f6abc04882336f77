/*
 * Loads the next page for the selected tab from that tab's stored page info, then sends a
 * tab-specific tracking event. The all-offers tab loads through loadListingItems, and the near-me
 * tab through loadListingForLocation without refresh.
 */
package homepage4

import androidx.lifecycle.viewModelScope
import app.core.flow.SuspendUseCase
import app.offers.TrackingEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

internal class OnLoadNextPageCoroutine(
    private val viewModel: ListingViewModel,
    private val state: HomepageListingViewState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Nothing is loaded or tracked when the selected tab has no further page
        when (state.selectedTab) {

            HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL -> {
                val pageInfo =
                    state.locationAllOffersState.pageInfo ?: return
                if (!pageInfo.hasNextPage) {
                    return
                }
                viewModel.loadListingItems(pageInfo)
            }

            HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME -> {
                val pageInfo =
                    state.nearMeOffersState.pageInfo ?: return
                if (!pageInfo.hasNextPage) {
                    return
                }
                // For example, near-me with hasNextPage true loads here and then tracks
                // ListingAllLoaded.
                viewModel.loadListingForLocation(pageInfo, refresh = false)
            }
        }
        // Tracking runs in its own coroutine on the view model scope, so invoke does not wait for
        // the flow. It starts only after the load call above has returned.
        viewModel.viewModelScope.launch {
            SuspendUseCase.asFlow(viewModel.sortingOptions,
                when (state.selectedTab) {
                    HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL -> TrackingEvent.ListingAllShown
                    HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME -> TrackingEvent.ListingAllLoaded
                }
            ).collect()
        }
    }
}

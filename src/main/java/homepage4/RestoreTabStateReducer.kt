/*
 * Switches the selected listing tab by index, saving the current scroll position under the tab
 * being left. It also fires a tracking event for the tab being opened.
 */
package homepage4

import androidx.lifecycle.viewModelScope
import app.core.flow.SuspendUseCase
import app.offers.TrackingEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

internal class RestoreTabStateReducer(
    private val viewModel: ListingViewModel,
    private val tabIndex: Int,
) : (HomepageListingViewState) -> HomepageListingViewState {
    override fun invoke(state: HomepageListingViewState): HomepageListingViewState {
        // This must be stored before selectedTab changes below, or the position would be saved
        // under the new tab.
        val scrollState = viewModel.scrollStateProvider()
        val tabScrollStates = state.tabScrollStates
        // Writes into the map held by the incoming state, not into a copy.
        tabScrollStates[state.selectedTab] = scrollState
        // tabIndex indexes Tabs.values(), and an out-of-range index throws.
        val tab = HomepageItem.ListingGroupTabsItem.Tabs.values()[tabIndex]
        viewModel.viewModelScope.launch {
            SuspendUseCase.asFlow(viewModel.sortingOptions, when (tab) {
                HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL -> TrackingEvent.OffersPageOpened
                HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME -> TrackingEvent.ListingNearMeShown
            }).collect()
        }
        return state.copy(selectedTab = tab, tabScrollStates = tabScrollStates)
    }
}

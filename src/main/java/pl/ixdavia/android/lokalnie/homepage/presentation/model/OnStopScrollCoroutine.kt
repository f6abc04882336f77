/*
 * Reports how far the listing was scrolled, choosing the tracking event by the selected tab and
 * sending it through the view model's eventTracker.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model

import app.core.flow.SuspendUseCase
import kotlinx.coroutines.flow.collect
import homepage3.HomepageViewModel
import app.offers.TrackingEvent
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem.ListingGroupTabsItem.Tabs

// Tracks the scroll position of the listing for the currently selected tab.
suspend fun onStopScroll(homepageViewModel: HomepageViewModel, homepageViewState: HomepageViewState, rvPosition: Int) {
  // Position 0 sends nothing, so a listing still at its top is not reported.
  if (rvPosition != 0) {
    // Example: rvPosition 12 on LOCATION_NEAR_ME gives ListingNearMeScrolled(12).
    val event = when (homepageViewState.homepageListingViewState.selectedTab) {
      Tabs.LOCATION_ALL -> TrackingEvent.ListingAllLocationScrolled(rvPosition)
      Tabs.LOCATION_NEAR_ME -> TrackingEvent.ListingNearMeScrolled(rvPosition)
    }
    // collect() with no action suspends the caller until the flow completes and discards any
    // values it emits.
    SuspendUseCase.asFlow(homepageViewModel.eventTracker, event).collect()
  }
}

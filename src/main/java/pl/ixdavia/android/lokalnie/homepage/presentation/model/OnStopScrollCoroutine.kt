package pl.ixdavia.android.lokalnie.homepage.presentation.model

import flow.awaitFlow
import homepage3.HomepageViewModel
import app.offers.TrackingEvent
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem.ListingGroupTabsItem.Tabs
import tracking.track

// Tracks the scroll position of the listing for the currently selected tab.
suspend fun onStopScroll(homepageViewModel: HomepageViewModel, homepageViewState: HomepageViewState, rvPosition: Int) {
  // Position 0 is never tracked, so returning to the top sends no event.
  if (rvPosition != 0) {
    // Each tab has its own event type carrying the same position.
    val event = when (homepageViewState.homepageListingViewState.selectedTab) {
      Tabs.LOCATION_ALL -> TrackingEvent.ListingAllLocationScrolled(rvPosition)
      Tabs.LOCATION_NEAR_ME -> TrackingEvent.ListingNearMeScrolled(rvPosition)
    }
    awaitFlow(track(homepageViewModel.eventTracker, event))
  }
}

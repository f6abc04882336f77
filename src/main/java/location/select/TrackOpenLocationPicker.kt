/*
 * Sends a ListingLoadMore tracking event through trackUseCase and collects the flow it returns.
 */
package location.select

import app.core.flow.invoke
import app.ui.draw.collect
import billing.ListingTrackingEvent

private suspend fun LocationSelectViewModel.trackOpenLocationPicker() =
    trackUseCase(ListingTrackingEvent.ListingLoadMore).collect()

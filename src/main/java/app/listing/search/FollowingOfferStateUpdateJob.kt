/*
 * When invoked, pushes one offer's follow-state change into the listing view model's event
 * channel; invoke is suspend, so it needs a coroutine.
 */
package app.listing.search

import app.tracking.following.FollowingOfferState

class FollowingOfferStateUpdateJob(
    private val viewModel: ListingViewModel,
    private val followingOfferUpdate: FollowingOfferState,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(followingOfferUpdate)
    }
}

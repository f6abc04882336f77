package carousels

import app.tracking.following.FollowingOfferState

class UpdateFollowingOfferCoroutine(val viewModel: CarouselsViewModel, val offer: FollowingOfferState) {
    suspend operator fun invoke() {
        // Pushes one state into the flow that ObserveFollowingStatusCoroutine passes to its use
        // case.
        viewModel.followingStatusChanges.emit(offer)
    }
}

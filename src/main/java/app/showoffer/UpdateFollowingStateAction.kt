/*
 * When invoked, publishes the given following state on the view model's offer events.
 */
package app.showoffer

import app.tracking.following.FollowingOfferState

internal class UpdateFollowingStateAction(
    private val viewModel: HybridShowOfferViewModel,
    private val offerFollowingState: FollowingOfferState
) {
    suspend operator fun invoke(){
        viewModel.offerEvents.emit(offerFollowingState)
    }
}

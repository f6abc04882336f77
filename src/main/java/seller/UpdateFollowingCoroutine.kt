/*
 * Suspending action that emits the given FollowingOfferState into the view model's refreshChannel,
 * so the channel's collectors receive the update.
 */
package seller

import kotlinx.coroutines.CoroutineScope
import app.tracking.following.FollowingOfferState

class UpdateFollowingCoroutine(
    private val viewModel: SellerListingViewModel,
    private val followingState: FollowingOfferState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshChannel.emit(followingState)
    }
}

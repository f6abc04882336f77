/*
 * Publishes one offer's new follow state on the view model's refreshEvents, suspending for as long
 * as emit does.
 */
package homepage4

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.CoroutineScope

internal class UpdateFollowingOfferCoroutine(
    private val viewModel: ListingViewModel,
    private val update: FollowingOfferState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshEvents.emit(update)
    }
}

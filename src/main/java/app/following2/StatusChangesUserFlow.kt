/*
 * Re-emits each upstream state as a pair with the USER origin, one per input, so that later
 * filters on the pair's first element can tell user changes from socket ones.
 */
package app.following2

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusChangesUserFlow(
    val upstream: Flow<FollowingOfferState>
) : Flow<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>> {

    override suspend fun collect(collector: FlowCollector<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>) {
        upstream.collect { value ->
            collector.emit(FollowingStatusSource.SubscriptionOrigin.USER to value)
        }
    }
}

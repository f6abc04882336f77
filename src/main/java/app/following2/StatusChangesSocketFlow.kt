/*
 * Wraps an upstream of offer states and re-emits each one paired with the SOCKET origin, one
 * output per input. Each collect call starts a new upstream collection.
 */
package app.following2

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusChangesSocketFlow(val upstream: Flow<FollowingOfferState>): Flow<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>{
    override suspend fun collect(collector: FlowCollector<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>) {
        upstream.collect{ item ->  collector.emit(FollowingStatusSource.SubscriptionOrigin.SOCKET to item)}
    }

}

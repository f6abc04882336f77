/*
 * Adapts a collector: for each incoming list it drops the origin from every pair and forwards the
 * states, in the same order, to downStream.
 */
package app.following2

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.FlowCollector

class StatusIdsCollector(val downStream: FlowCollector<Collection<FollowingOfferState>>):
    FlowCollector<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>> {
    override suspend fun emit(value: List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>) {
        downStream.emit(value.map{it.second})
    }

}

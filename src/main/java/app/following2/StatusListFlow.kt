/*
 * Re-emits each upstream list with duplicate offer ids removed, keeping the last entry for each
 * offer. Reversing, then distinctBy, then reversing back gives this result: [A1, B1, A2] becomes
 * [A2, B1, A1], then [A2, B1], then [B1, A2].
 */
package app.following2

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusListFlow(val upstream: Flow<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>>): Flow<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>>{

    override suspend fun collect(collector: FlowCollector<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>>) {

        upstream.collect{ item ->
            // keeps only the most recent change per offer, in the original order
            collector.emit(item.asReversed().distinctBy { it.second.offerId }.asReversed())
        }

    }

}

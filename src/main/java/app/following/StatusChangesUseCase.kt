/*
 * Builds a stream of status lists from two sources, the caller's user status changes and the
 * repository's followed-offer ids. Each item carries its subscription origin through deduplication
 * and chunking. Only the last step drops the origin, leaving plain FollowingOfferState lists.
 */
package app.following

import app.core.flow.SingleUseCase as AbstractSerialCodec
import app.following2.FollowingSocketFilter
import app.following2.FollowingStatusSource
import app.following2.OfferIdComparator
import app.following2.StatusChangesSocketFlow
import app.following2.StatusChangesUserFlow
import app.following2.StatusListFlow
import app.tracking.following.FollowingOfferState
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Combines the user's status changes with the followed offers and turns them into statuses that will
 * be later shown to the user.
 */
class StatusChangesUseCase(
    private val repository: FollowingStatusSource
) : AbstractSerialCodec<StatusChangesUseCase.Params, List<FollowingOfferState>>() {

    /**
     * The two sources are merged, so their items interleave in emission order. User items equal to
     * the one just before are dropped before the merge. buffer(capacity = 2) lets two finished
     * lists wait while the collector is busy, and suspends the upstream beyond that.
     */
    override fun execute(parameters: Params)
        : Flow<List<FollowingOfferState>> = merge(StatusChangesUserFlow(parameters.userStatusChanges)
        .distinctUntilChanged(),
        StatusChangesSocketFlow(upstream = repository.followingOfferRepository.followingIdsFlow))
        .toFilteredChanges()
        .toStatusFlow()
        .buffer(capacity = 2)

    /**
     * Deduplicates with OfferIdComparator, timeMillis 2000 and FollowingSocketFilter as dropWhile,
     * then groups what remains into lists through bufferedChunks with size 30.
     */
    private fun Flow<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>.toFilteredChanges(
    ): Flow<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>> = distinctUntilChangedTimeout(
        distinctBy = OfferIdComparator,
        timeMillis = 2000L,
        dropWhile = FollowingSocketFilter
    )
        .bufferedChunks(size = 30)

    /**
     * The origin is still attached when the lists enter StatusListFlow. Only its output is reduced
     * to the second element of each pair, so every list keeps its states in the order
     * StatusListFlow emits them.
     */
    private fun Flow<List<Pair<FollowingStatusSource.SubscriptionOrigin, FollowingOfferState>>>.toStatusFlow(
    ): Flow<List<FollowingOfferState>> = StatusListFlow(
        upstream = this
    ).map { changes -> changes.map { it.second } }

    data class Params(val userStatusChanges: Flow<FollowingOfferState>)

}

package app.following

import app.core.flow.AbstractSerialCodec
import app.coroutines.combine.bufferedChunks
import app.coroutines.combine.distinctUntilChangedTimeout
import app.flow.mapToEither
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
import ui.layout.buffered

/**
 * Combines the user's status changes with the followed offers and turns them into statuses that will
 * be later shown to the user.
 */
class StatusChangesUseCase(
    private val repository: FollowingStatusSource
) : AbstractSerialCodec<StatusChangesUseCase.Params, Flow<Either<ListingEffect, List<StatusChangeVM>>>>() {

    /**
     * Consecutive repeated user states are dropped before combining, so an unchanged state is not
     * paired again with the followed offers.
     */
    override fun wrapAsFlow(parameters: Params)
        : Flow<Either<ListingEffect, List<StatusChangeVM>>> = StatusChangesUserFlow(parameters.userStatusChanges)
        .distinctUntilChanged()
        .combineWith(StatusChangesSocketFlow(offersToFollow = repository.followingOfferRepository.followingIds()))
        .toFilteredChanges()
        .toStatusFlow()
        .buffered(bufferSize = 2)
        .mapToEither(onReduceError = { it is UnknownHostException })

    /**
     * Duplicates are judged by OfferIdComparator over a 2000 ms window, with FollowingSocketFilter
     * as the drop rule. The resulting lists are then grouped in chunks of 30 before being turned
     * into statuses.
     */
    private fun Flow<Pair<List<OfferId>, List<FollowingOfferState>>>.toFilteredChanges(
    ): Flow<List<Pair<List<OfferId>, List<FollowingOfferState>>>> = distinctUntilChangedTimeout(
        distinctBy = OfferIdComparator,
        timeMillis = 2000L,
        dropWhile = FollowingSocketFilter
    )
        .bufferedChunks(size = 30)

    private fun Flow<List<Pair<List<OfferId>, List<FollowingOfferState>>>>.toStatusFlow(
    ): Flow<List<StatusChangeVM>> = StatusListFlow(
        statusChanges = this
    )

    data class Params(val userStatusChanges: Flow<FollowingOfferState>)

}

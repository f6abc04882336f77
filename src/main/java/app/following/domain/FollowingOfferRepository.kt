package app.following.domain

import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.Flow

/**
 * Following offers: set the state of one offer, and the live changes of the followed offers.
 */
interface FollowingOfferRepository {
    val followingIdsFlow: Flow<FollowingOfferState>

    suspend fun setFollowing(offerId: String, following: Boolean): FollowingOfferState
}

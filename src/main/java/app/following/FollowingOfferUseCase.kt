/*
 * Sets whether one offer is followed. The id and flag from Params go straight to the repository's
 * setFollowing, and its result is returned unchanged.
 */
package app.following

import app.core.flow.AbstractSerialCodec

import app.tracking.following.FollowingOfferState

class FollowingOfferUseCase(
    private val followingOfferRepository: FollowingOfferRepository
): AbstractSerialCodec<FollowingOfferUseCase.Params, FollowingOfferState>() {

    /**
     * One request per call: the offer to change and the follow state it should end in.
     */
    data class Params(
        val offerId: String,
        val isFollowing: Boolean
    )

    override suspend fun execute(parameters: Params) = followingOfferRepository.setFollowing(
        offerId = parameters.offerId,
        following = parameters.isFollowing
    )

}

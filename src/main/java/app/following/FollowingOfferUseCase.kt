package app.following

import app.core.flow.AbstractSerialCodec

class FollowingOfferUseCase(
    private val followingOfferRepository: FollowingOfferRepository
): AbstractSerialCodec<FollowingOfferUseCase.Params, Unit>() {

    data class Params(
        val offerId: String,
        val isFollowing: Boolean
    )

    /**
     * The flag passes straight through: true follows the offer, false unfollows it.
     */
    override suspend fun execute(parameters: Params) = followingOfferRepository.setFollowing(
        offerId = parameters.offerId,
        following = parameters.isFollowing
    )

}

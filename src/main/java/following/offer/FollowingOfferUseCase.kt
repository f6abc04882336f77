/*
 * Fetches a page of following offers: doWork hands the optional after-cursor to the repository
 * unchanged and returns its page response.
 */
package following.offer

import app.core.flow.AbstractSerialCodec
import following.repository.FollowingOfferRepository

class FollowingOfferUseCase(
    private val followingOfferRepository: FollowingOfferRepository,
) : AbstractSerialCodec<FollowingOfferUseCase.Params, FollowingOfferPageResponse>() {
    data class Params(
        val afterCursor: String?,
    )

    override suspend fun doWork(params: Params): FollowingOfferPageResponse {
        return followingOfferRepository.getFollowingItems(params.afterCursor)
    }
}

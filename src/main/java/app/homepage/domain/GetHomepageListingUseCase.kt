/*
 * Loads a homepage listing page without a location by passing null as the point. A null repository
 * result is returned as it is, not raised as an exception.
 */
package app.homepage.domain

import app.core.flow.AbstractSerialCodec as AbstractUseCase
import app.homepage.data.HomepageRepository
import listing.data.ListingItemsData
import listing.data.PageInfo

class GetHomepageListingUseCase(
    private val homepageRepository: HomepageRepository
) : AbstractUseCase<GetHomepageListingUseCase.Params, ListingItemsData?>() {

    override suspend fun execute(parameters: Params): ListingItemsData? {
        return homepageRepository.getListing(parameters.pageInfo, null)
    }

    data class Params(
        val pageInfo: PageInfo?
    )
}

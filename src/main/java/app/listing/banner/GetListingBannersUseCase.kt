/*
 * Builds a cold flow of category banners, filtered against the dismissal records that the
 * repository provides.
 */
package app.listing.banner

import app.core.flow.SingleUseCase
import app.listing.ListingRepository
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

class GetListingBannersUseCase(internal val listingRepository: ListingRepository) : SingleUseCase<GetListingBannersUseCase.Params, List<ListingBanner>>() {

    override fun execute(parameters: Params): Flow<List<ListingBanner>> {
        return FilteredBannersFlow(listingRepository.getDismissedBanners(), this, parameters)
    }

    data class Params(
        val categoryId: String?,
        val currentTimeInMillis: Long = System.currentTimeMillis()
    )

}

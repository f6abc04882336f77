/*
 * Fetches one page of listings by mapping Params onto ListingQueryInputs and passing them to the
 * repository.
 */
package app.listing.banner

import app.core.flow.AbstractSerialCodec
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.geo.PointLocation
import app.listing.ListingRepository
import app.listing.query.ListingQueryInputs
import app.listing.query.ListingResponse
import app.schema.PointInput
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

class GetListingPageUseCase(private val listingRepository: ListingRepository) :
    AbstractSerialCodec<GetListingPageUseCase.Params, ListingResponse>() {

    public override suspend fun execute(parameters: Params) =
        listingRepository.getListingPage(
            ListingQueryInputs(
                afterCursor = parameters.pageInfo?.nextPageCursor,
                phrase = parameters.phrase,
                location = parameters.location?.let { PointInput(it.lat, it.lng) },
                sortingMethod = SortingMethod.fromRawValue(parameters.sortingMethod.rawValue),
                basicFilters = parameters.basicFilters,
                parameters = parameters.parameters,
                url = parameters.url
            )
        )

    data class Params(
        val pageInfo: PageInfo?,
        val phrase: String?,
        val sortingMethod: pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod,
        val basicFilters: BasicFilters?,
        val parameters: ParametersInput?,
        val location: PointLocation?,
        val url: String?
    )
}

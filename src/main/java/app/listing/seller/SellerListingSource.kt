/*
 * Builds seller-listing query inputs from Params and loads them through SellerListingRepository,
 * serving as the execute step of an AbstractSerialCodec that yields ListingItemsData.
 */
package app.listing.seller

import app.core.flow.AbstractSerialCodec
import listing.data.ListingItemsData
import app.listing.query2.SellerListingQueryInputs
import javax.inject.Inject
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod

class SellerListingSource @Inject constructor(
    private val sellerListingRepository: SellerListingRepository,
) : AbstractSerialCodec<SellerListingSource.Params, ListingItemsData>() {

    data class Params(
        val sellerLogin: String,
        val pageInfo: PageInfo?,
        val sortingMethod: pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod,
    )

    /**
     * The domain sorting method reaches the networking enum only through its rawValue, and a null
     * pageInfo or nextPageCursor sends a null afterCursor.
     */
    override suspend fun execute(params: Params) = sellerListingRepository.load(
        query = SellerListingQueryInputs(
            sellerLogin = params.sellerLogin,
            sortingMethod = SortingMethod.fromRawValue(params.sortingMethod.rawValue),
            afterCursor = params.pageInfo?.nextPageCursor,
        ),
    )
}

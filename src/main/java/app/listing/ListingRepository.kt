package app.listing

import app.listing.query.ListingQueryInputs
import app.listing.query.ListingResponse
import kotlinx.coroutines.flow.Flow
import listing.banner.DismissedListingBanner
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent

/**
 * The search listing: one page of offers for the query, the category's banners (and the ones the
 * user dismissed, kept on the device), and the sponsor content of a promoted offer.
 */
interface ListingRepository {
    suspend fun getListingPage(queryInputs: ListingQueryInputs): ListingResponse

    suspend fun getOfferPromotedSponsorContent(id: String): PromotedOfferSponsorContent

    /** The name the remote fetch task gives getOfferPromotedSponsorContent. */
    suspend fun fetchListing(id: String): PromotedOfferSponsorContent = getOfferPromotedSponsorContent(id)

    suspend fun getListingBanners(categoryId: String?): List<ListingBanner>

    suspend fun saveDismissedBanner(dismissedListingBanner: DismissedListingBanner)

    fun getDismissedBanners(): Flow<List<DismissedListingBanner>>
}

/*
 * Holds one immutable snapshot of what the listing screen shows: the loaded items and paging, the
 * active query, loading flags, banners and the phrase suggestion. Every field has a default, so
 * ListingViewState() is an empty, idle screen.
 */
package app.listing.search

import app.core.error.AppError
import app.geo.PointLocation
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import listing.data.FollowingListingItem as ListingListItem
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner
import app.text.SortingMethodLabels

/**
 * The data list holds FollowingListingItem under the alias ListingListItem and can mix offers with
 * other items. Updates replace fields through copy rather than changing them.
 */
data class ListingViewState(
    val data: List<ListingListItem> = emptyList(),
    val error: AppError? = null,
    val phrase: String? = null,
    val location: PointLocation? = null,
    val sortingMethod: SortingMethod = SortingMethodLabels.defaultSortingMethod,
    val basicFilters: BasicFilters = BasicFilters.DEFAULT,
    val parameters: ParametersInput = ParametersInput.EMPTY,
    val url: String? = null,
    val totalOfferCount: Int = 0,
    val progress: Boolean = false,
    val isRefreshing: Boolean = false,
    val pageInfo: PageInfo? = null,
    val banners: List<ListingBanner> = listOf(),
    val listingPhraseSuggestionState: ListingPhraseSuggestionState? = null,
    val welviTixAcceptance: WelviTixAcceptance = WelviTixAcceptance.EXPIRED,
) {
    /**
     * Pairs the previous and the new search phrase with a flag telling whether a redirect
     * happened.
     */
    data class ListingPhraseSuggestionState(
        val oldPhrase: String,
        val newPhrase: String,
        val redirected: Boolean,
    )
}

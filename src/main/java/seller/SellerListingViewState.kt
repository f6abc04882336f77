/*
 * Immutable screen state for a seller's listing. Reducers such as RefreshingUpdater and
 * ResponseStateReducer replace it through copy. The paging, retry and sorting actions read
 * pageInfo and sortingMethod from it.
 */
package seller

import app.core.error.AppError
import app.text.SortingMethodLabels
import listing.data.FollowingListingItem
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

data class SellerListingViewState(
    val strippedSellerLogin: String? = null,
    val items: List<FollowingListingItem> = emptyList(),
    val sortingMethod: SortingMethod = SortingMethodLabels.defaultSortingMethod,
    val progress: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: AppError? = null,
    val pageInfo: PageInfo? = null,
    val totalOfferCount: Int = 0
)

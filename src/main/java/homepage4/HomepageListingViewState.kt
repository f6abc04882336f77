package homepage4

import android.os.Parcelable
import app.list.ListItem
import app.listing.items.ListItem as ListingItem
import listing.data.FollowingListingItem
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem

/**
 * The home listing: two tabs (all offers of the region, offers near the user), each with its own
 * pages, error and progress; the tab shown, the scroll state each tab was left at, and the
 * regional icon of the tabs header.
 */
data class HomepageListingViewState(
    val selectedTab: HomepageItem.ListingGroupTabsItem.Tabs = HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL,
    val tabScrollStates: MutableMap<HomepageItem.ListingGroupTabsItem.Tabs, Parcelable?> = mutableMapOf(),
    val locationAllOffersState: OffersState = OffersState(),
    val nearMeOffersState: OffersState = OffersState(),
    val regionalIconRes: Int? = null,
) {

    /**
     * basicError holds the app.core.error.AppError of the last load, or NoNearbyOffersError.
     */
    data class OffersState(
        val items: List<FollowingListingItem> = emptyList(),
        val pageInfo: PageInfo? = null,
        val basicError: Any? = null,
        val progress: Boolean = false,
    )

    /**
     * The tab's entries for the list: its offers and adverts, then a loading item while a page
     * loads, or its error when nothing is shown.
     */
    fun buildListingItems(offersState: OffersState): List<ListItem> {
        val offers = offersState.items.map { item ->
            when (item) {
                is ListingItemData -> ListingItem.OfferItem(item.id, item, null)
                is ListingAdvertData -> ListingItem.AdvertItem(item.id, item)
            }
        }
        val error = offersState.basicError
        return when {
            offersState.progress -> offers + ListingItem.LoadingItem
            error != null && offers.isEmpty() -> listOf(HomepageItem.ListingError(error))
            else -> offers
        }
    }
}

/**
 * The near-me tab's first page came back empty.
 */
object NoNearbyOffersError

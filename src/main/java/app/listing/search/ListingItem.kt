/*
 * Defines the search listing's row types: a banner, a suggestion row that pairs an old phrase with
 * a new one plus a redirected flag, and an empty row.
 */
package app.listing.search

import app.list.ListItem
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

sealed class ListingItem : ListItem {
    data class ListingBannerItem(val data: ListingBanner) : ListingItem()

    data class ListingPhraseSuggestionItem(val newPhrase: String, val oldPhrase: String, val redirected: Boolean) : ListingItem()
    object EmptyItem : ListingItem()
}

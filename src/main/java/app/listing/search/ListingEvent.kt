/*
 * Defines the one-off events a search listing sends. They cover going back, scrolling to the top,
 * opening an offer by slug with an entry point, opening an advert by URL, filtering by an optional
 * category, and requesting a sorting choice from the current method.
 */
package app.listing.search

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

sealed class ListingEvent : AccountChooserMarker {
    object NavigateBack : ListingEvent()
    object ScrollToTop : ListingEvent()
    data class ShowOffer(val offerSlug: String, val entryPoint: String) : ListingEvent()
    data class ShowAdvert(val allegroUrl: String) : ListingEvent()
    data class FilterCategory(val category: Category?) : ListingEvent()
    data class NavigateToSortingForResult(val currentSortingMethod: SortingMethod) : ListingEvent()
}

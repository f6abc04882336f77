/*
 * One-off seller listing events sent as ViewEvent effects: an Empty marker, opening an offer by
 * slug or an advert by URL, sorting from the current method, or sharing.
 */
package seller

import app.core.flow.AccountChooserMarker as ViewEvent
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod

sealed class SellerListingEvent : ViewEvent {

    object Empty : SellerListingEvent()

    data class ShowOffer(val slug: String) : SellerListingEvent()

    data class NavigateToSortingForResult(val currentSortingMethod: SortingMethod) : SellerListingEvent()

    data class ShowAdvert(val allegroUrl: String) : SellerListingEvent()

    data class ShareListing(val sellerListingUrl: String) : SellerListingEvent()
}

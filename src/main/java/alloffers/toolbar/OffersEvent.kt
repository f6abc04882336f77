/*
 * One-off events for the offers screen: dismiss, refresh, retry, and opening or sharing a seller
 * listing by URL.
 */
package alloffers.toolbar

import app.core.flow.AccountChooserMarker

sealed class OffersEvent : AccountChooserMarker {
    object Dismiss : OffersEvent()
    object Refresh : OffersEvent()
    object Retry : OffersEvent()
    data class NavigateToSellerListing(val sellerListingUrl: String) : OffersEvent()
    data class ShareSellerListing(val sellerListingUrl: String) : OffersEvent()
}

/*
 * Given a listing item, builds the promoted-offer-sponsor directions for its id and hands them to
 * removeIfPresent on the fragment's navigation controller.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.navigation.fragment.findNavController
import listing.sorting.ToPromotedOfferSponsorDirections
import listing.data.ListingItemData
import app.routing.removeIfPresent

class OfferIdHandler(val fragment: ListingFragment) : (ListingItemData) -> Unit by { listingItemData ->
    fragment.findNavController().removeIfPresent(ToPromotedOfferSponsorDirections(listingItemData.id))
}

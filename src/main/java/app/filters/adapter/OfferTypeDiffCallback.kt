/*
 * Identifies two offer-type items as the same entry when their offer types share a raw value.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.OfferTypeItem

val OfferTypeDiffCallback: (
    oldItem: OfferTypeItem,
    newItem: OfferTypeItem
) -> Boolean = { oldItem: OfferTypeItem, newItem: OfferTypeItem ->
    oldItem.offerType.rawValue == newItem.offerType.rawValue
}

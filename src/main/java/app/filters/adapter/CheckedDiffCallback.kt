/*
 * Reports two offer-type items as equal when both carry the same selection flag.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.OfferTypeItem

val CheckedDiffCallback: (
    oldItem: OfferTypeItem,
    newItem: OfferTypeItem
) -> Boolean = { oldItem: OfferTypeItem, newItem: OfferTypeItem ->
    oldItem.isSelected == newItem.isSelected
}

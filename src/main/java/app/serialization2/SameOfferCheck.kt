/*
 * Treats two offer rows as the same item when their offers share an id, whatever else changed.
 */
package app.serialization2

import alloffers.toolbar.OfferViewAction.OfferSelectedAction

object SameOfferCheck : (OfferSelectedAction, OfferSelectedAction) -> Boolean {

    override fun invoke(oldItem: OfferSelectedAction, newItem: OfferSelectedAction): Boolean {
        return oldItem.myOffer.id == newItem.myOffer.id
    }
}

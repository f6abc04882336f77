package app.listing.effect

import app.listing.model.Category2

/**
 * An existing offer as the sell form loads it into a draft: the offer being edited (EditOfferData) or the one a similar
 * offer is put up from, by its seller (SellSimilarOfferOwnerData) or by another user (SellSimilarOfferNonOwnerData).
 */
sealed class ListingEffect {
    abstract val category: Category2
}

// The form's data load names the loaded offer so.
typealias SellOfferData = ListingEffect

package repository

import offerdetails.model.OfferDetails

/**
 * Loads one offer's details for the offer page (the OfferDetails query), found by its slug or its
 * id, whichever the caller has.
 */
interface OfferRepository {
    suspend fun getOfferDetails(offerSlug: String?, offerId: String?): OfferDetails
}

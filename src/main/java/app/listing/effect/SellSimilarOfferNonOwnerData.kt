/*
 * Carries a narrower set of offer values than the owner variant, tied to a
 * ListingSource.SellSimilar form action and emitted as a ListingEffect.
 */
package app.listing.effect

import app.listing.ListingSource
import app.listing.model.Category2
import app.listing.model.OfferParameter

data class SellSimilarOfferNonOwnerData(
	override val category: Category2,
	val formAction: ListingSource.SellSimilar,
	val condition: String,
	val name: String,
	val parameters: List<OfferParameter>,
	val productId: String?,
	val priceNegotiable: Boolean,
	val offerType: String
) : ListingEffect()

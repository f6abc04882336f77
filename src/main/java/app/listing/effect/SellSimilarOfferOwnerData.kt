/*
 * Carries the values for starting a similar listing under ListingSource.SellSimilar, as a
 * ListingEffect. Beyond the non-owner variant it adds contact, location, photos, delivery,
 * description, price and publication package fields, with one quantity instead of the edit data's
 * sold and available counts.
 */
package app.listing.effect

import app.listing.ListingSource
import app.listing.model.Category2
import app.listing.model.ContactInfo
import app.listing.model.DeliveryOption2
import app.listing.model.Location2
import app.listing.model.OfferParameter
import app.listing.model.Photo

data class SellSimilarOfferOwnerData(
	val formAction: ListingSource.SellSimilar,
	override val category: Category2,
	val contactInfo: ContactInfo,
	val condition: String,
	val name: String,
	val photos: List<Photo>,
	val mainPhotoId: String,
	val parameters: List<OfferParameter>,
	val priceNegotiable: Boolean,
	val offerType: String,
	val location: Location2,
	val deliveryOptions: List<DeliveryOption2>,
	val description: String?,
	val promotionId: String?,
	val productId: String?,
	val priceCents: Int,
	val publicationPackage: String?,
	val publicationPackageUpgrades: List<String>?,
	val quantity: Int
) : ListingEffect()

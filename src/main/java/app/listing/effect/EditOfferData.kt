/*
 * Packs the values of an offer being edited into one immutable ListingEffect, so whatever handles
 * listing effects gets a single snapshot of the offer, from photos and parameters to delivery
 * options and attachments.
 */
package app.listing.effect

import app.listing.ListingSource
import app.listing.model.Category2
import app.listing.model.ContactInfo
import app.listing.model.DeliveryOption2
import app.listing.model.DocumentsAttachments
import app.listing.model.Location2
import app.listing.model.OfferParameter
import app.listing.model.Photo
import analytics.EnergyEfficiencyParameter

/**
 * Data class equality compares every constructor property; category overrides a member inherited
 * from ListingEffect, and each nullable field may be absent.
 */
data class EditOfferData(
	val formAction: ListingSource.Edit,
	val offerId: String,
	val editable: Boolean,
	val name: String,
	val photos: List<Photo>,
	override val category: Category2,
	val contactInfo: ContactInfo,
	val condition: String,
	val location: Location2,
	val mainPhotoId: String,
	val priceNegotiable: Boolean,
	val priceCents: Int,
	val soldQuantity: Int,
	val availableQuantity: Int,
	val productId: String?,
	val parameters: List<OfferParameter>,
	val energyEfficiencyParameter: EnergyEfficiencyParameter?,
	val deliveryOptions: List<DeliveryOption2>,
	val offerType: String,
	val description: String?,
	val promotionId: String?,
	val publicationPackage: String?,
	val publicationPackageUpgrades: List<String>?,
	val documentsAttachments: DocumentsAttachments?
) : ListingEffect()

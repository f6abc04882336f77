/*
 * Offer form payload in which only type is required. Every other field defaults to Absent, so only
 * the fields a caller sets are sent. Most fields are Optional<T?>, which separates Absent (the
 * field is left out) from Present(null) (an explicit null is sent).
 */
package app.schema

import com.apollographql.apollo3.api.Optional
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * Ids such as categoryId, locationId and photoIds are typed Any, so their scalar form is not
 * checked here; nested values use EuContactInfoData, PublicationPackageSelection,
 * ParameterSelection and DeliveryOptionSelection.
 */
data class OfferData(
    val categoryId: Optional<Any?> = Optional.Absent,
    val condition: Optional<String?> = Optional.Absent,
    val deliveryOptions: Optional<List<DeliveryOptionSelection>?> = Optional.Absent,
    val description: Optional<String?> = Optional.Absent,
    val email: Optional<String?> = Optional.Absent,
    val energyEfficiencyClassDocumentId: Optional<Any?> = Optional.Absent,
    val energyEfficiencyClassParameters: Optional<List<ParameterSelection>?> = Optional.Absent,
    val euContactInfo: Optional<EuContactInfoData?> = Optional.Absent,
    val locationId: Optional<Any?> = Optional.Absent,
    val mainPhotoId: Optional<Any?> = Optional.Absent,
    val name: Optional<String?> = Optional.Absent,
    val offerId: Optional<String?> = Optional.Absent,
    val parameters: Optional<List<ParameterSelection>?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val photoIds: Optional<List<Any>?> = Optional.Absent,
    val priceCents: Optional<Int?> = Optional.Absent,
    val priceNegotiable: Optional<Boolean?> = Optional.Absent,
    val productId: Optional<Any?> = Optional.Absent,
    val promotionId: Optional<Any?> = Optional.Absent,
    val publicationPackage: Optional<PublicationPackageSelection?> = Optional.Absent,
    val quantity: Optional<Int?> = Optional.Absent,
    val safetyConditionsDocumentIds: Optional<List<Any>?> = Optional.Absent,
    val sourceId: Optional<String?> = Optional.Absent,
    val type: OfferType,
)

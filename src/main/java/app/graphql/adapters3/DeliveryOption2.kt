/*
 * Plain immutable value holder for one delivery option, typed as Apollo fragment data. It carries
 * the option's identity and title, the offer types it allows, and its price editing rules, with
 * amounts as whole cents in Int. It also holds three user-facing price messages and four
 * smart-delivery fields, of which only the smart price may be null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

data class DeliveryOption2(
    val id: Any,
    val title: String,
    val descriptionsMetadata: List<DescriptionsMetadatum>?,
    val allowedOfferTypes: List<OfferType>,
    val canEditPrice: Boolean,
    val maxPriceCents: Int,
    val suggestedPriceCents: Int,
    val maxPriceExceededErrorMessage: String,
    val priceAccessibilityDescription: String,
    val priceInvalidFormatErrorMessage: String,
    val smartActive: Boolean,
    val smartAllowed: Boolean,
    val smartDeliveryPriceCents: Int?,
    val smartSupported: Boolean
) : Fragment.Data {
    /**
     * Wraps one metadata entry with its GraphQL __typename; the outer list holding these may
     * itself be null, unlike allowedOfferTypes.
     */
    data class DescriptionsMetadatum(
        val __typename: String,
        val descriptionsMetadata: DescriptionsMetadata
    ) {
        override fun toString(): String = "DescriptionsMetadatum(__typename=$__typename, descriptionsMetadata=$descriptionsMetadata)"
    }

    override fun toString(): String = "DeliveryOption(id=$id, title=$title, descriptionsMetadata=$descriptionsMetadata, allowedOfferTypes=$allowedOfferTypes, canEditPrice=$canEditPrice, maxPriceCents=$maxPriceCents, suggestedPriceCents=$suggestedPriceCents, maxPriceExceededErrorMessage=$maxPriceExceededErrorMessage, priceAccessibilityDescription=$priceAccessibilityDescription, priceInvalidFormatErrorMessage=$priceInvalidFormatErrorMessage, smartActive=$smartActive, smartAllowed=$smartAllowed, smartDeliveryPriceCents=$smartDeliveryPriceCents, smartSupported=$smartSupported)"
}

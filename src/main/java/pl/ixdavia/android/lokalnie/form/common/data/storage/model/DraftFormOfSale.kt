/*
 * Holds a saved draft of a form's sale section as immutable data: the offer type, changed delivery
 * methods, promotion, publication package choice, price, quantity and per-field validation
 * messages.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Only selectedPromotion, selectedPublicationPackageId and selectedPublicationPackageUpgrades lack
 * defaults, so every constructor call must pass them, even as null.
 */
@Keep
data class DraftFormOfSale(
    val offerType: OfferType? = null,
    val modifiedDeliveryMethods: Map<String, ModifiedDeliveryMethodData> = mapOf(),
    val selectedPromotion: Promotion?,
    val hasPublicationPackages: Boolean = false,
    val selectedPublicationPackageId: String?,
    val selectedPublicationPackageUpgrades: List<String>?,
    val price: BigDecimal? = null,
    val quantity: Int? = null,
    val categoryId: String? = null,
    val priceSummary: String? = null,
    val validationMetadata: ValidationMetadata = ValidationMetadata()
) {

    @Keep
    data class OfferType(
        val id: String,
        val title: String
    )

    /**
     * A null message means that field has no error, so a default instance carries no errors.
     */
    @Keep
    data class ValidationMetadata(
        val offerTypesErrorMessage: String? = null,
        val priceErrorMessage: String? = null,
        val quantityErrorMessage: String? = null,
        val deliveryMethodsErrorMessage: String? = null,
        val promotionErrorMessage: String? = null,
        val publicationPackageErrorMessage: String? = null,
        val deliveryMethodValidationErrors: Map<String, String> = mapOf()
    )

    /**
     * supportedOfferTypes defaults to an empty set but may also be null, and the two cases are
     * distinct values.
     */
    @Keep
    data class ModifiedDeliveryMethodData(
        val title: String,
        val supportedOfferTypes: Set<String>? = setOf(),
        val currentPrice: BigDecimal,
        val selected: Boolean
    )

    @Keep
    data class Promotion(
        val id: String,
        val summaryTitle: String,
        val singleChoice: Boolean
    )
}

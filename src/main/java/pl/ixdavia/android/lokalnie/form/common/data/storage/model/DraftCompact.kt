/*
 * Holds one form draft as a flat set of optional sections, each its own Draft type and null until
 * set. Only id has a real default: each instance built without one gets a fresh random UUID
 * string, while copy() keeps the existing id unless a new one is passed.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep
import java.util.UUID

/**
 * Keep stops code shrinkers from removing or renaming this class and its members; data-class
 * equality compares every section, not just id.
 */
@Keep
data class DraftCompact(
    val id: String = UUID.randomUUID().toString(),
    val visitedSteps: DraftVisitedSteps? = null,
    val formAction: DraftFormAction? = null,
    val photos: DraftPhotos? = null,
    val name: DraftName? = null,
    val category: DraftCategory? = null,
    val description: DraftDescription? = null,
    val condition: DraftCondition? = null,
    val product: DraftProduct? = null,
    val parameters: DraftParameters? = null,
    val offerType: DraftOfferType? = null,
    val price: DraftPrice? = null,
    val priceSuggestion: DraftPriceSuggestion? = null,
    val quantity: DraftQuantity? = null,
    val deliveryOptionsV2: DraftDeliveryOptions? = null,
    val location: DraftLocation? = null,
    val contact: DraftContact? = null,
    val promotion: DraftPromotion? = null,
    val alreadySelectedPromotion: DraftAlreadySelectedPromotion? = null,
    val publicationPackage: DraftPublicationPackage? = null,
    val documentsAttachments: DraftDocumentsAttachments? = null,
    val metadata: DraftMetadata? = null,
    val formOfSale: DraftFormOfSale? = null,
)

/*
 * Gathers everything entered in the offer form and turns it into the network OfferData input in
 * the single call toRequestData. Plain fields mostly pass through as given. Parameters, delivery
 * options, the publication package and the EU contact are rebuilt into schema input types.
 * Apollo's Optional.Present always sends the field, even as an explicit null, whereas
 * presentIfNotNull leaves a null field absent from the request. The offer type string is resolved
 * last, and building the request throws when it matches no known type.
 */
package app.form

import com.apollographql.apollo3.api.Optional
import app.listing.model.ContactInfo
import app.listing.model.DocumentsAttachments
import app.parameters.ParametersInput
import app.schema.DeliveryOptionSelection
import app.schema.EuContactInfoData
import app.schema.OfferData
import app.schema.ParameterSelection
import app.schema.ParameterValue
import app.schema.PublicationPackageSelection
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import price.toCents
import java.math.BigDecimal

/**
 * Snapshot of the form state. locationId, offerType, euContact and documentsAttachments are
 * non-null. A blank locationId is later sent as null. The offerType string must equal a known
 * OfferType raw value, or request building fails.
 */
data class OfferFormData(
    val offerId: String?,
    val sourceId: String?,
    val mainPhotoId: String?,
    val photoIds: List<String>,
    val name: String?,
    val categoryId: String?,
    val description: String?,
    val condition: String?,
    val productId: String?,
    val parametersInput: ParametersInput,
    val energyEfficiencyClassDocumentId: String?,
    val energyEfficiencyParameterInput: ParameterSelection?,
    val locationId: String,
    val phoneNumber: String?,
    val email: String?,
    val euContact: ContactInfo.EuContactInfo,
    val price: BigDecimal?,
    val priceNegotiable: Boolean?,
    val deliveryOptions: List<DeliveryFormData>,
    val quantity: Int?,
    val promotionId: String?,
    val publicationPackageId: String?,
    val publicationPackageUpgrades: List<String>?,
    val offerType: String,
    val documentsAttachments: DocumentsAttachments,
) {

    /**
     * One chosen delivery option. Its priceCents is passed through toCents when the request is
     * built, and a null result from that conversion is sent as 0.
     */
    data class DeliveryFormData(
        val deliveryOptionId: String,
        val parcelSize: String?,
        val priceCents: BigDecimal,
    )

    /**
     * Parameters are merged from three sources: non-empty selection lists become SELECTION_INPUT
     * with the chosen ids, non-blank single values become TEXT_INPUT, and every range becomes
     * TEXT_INPUT_RANGE from the pair's first and second. For example, selected {a=[x]} with
     * modifiedSingleValue {b=" "} yields a single selection. If nothing survives, the list becomes
     * null and parameters is left absent. A blank description is sent as explicit null, the energy
     * parameter is wrapped in a one-element list, and a null package id sends a null package.
     */
    fun toRequestData() = OfferData(
        offerId = Optional.Present(offerId),
        sourceId = Optional.Present(sourceId),
        categoryId = Optional.Present(categoryId),
        description = Optional.Present(description.takeIf { !description.isNullOrBlank() }),
        mainPhotoId = Optional.Present(mainPhotoId),
        photoIds = Optional.Present(photoIds),
        name = Optional.Present(name),
        condition = Optional.Present(condition),
        parameters = Optional.presentIfNotNull(
            parametersInput.let { parametersInput ->
                parametersInput.selected.filterValues { it.isNotEmpty() }.map { (key, selected) ->
                    ParameterSelection(
                        id = key,
                        type = ParameterType.SELECTION_INPUT,
                        value = ParameterValue(
                            selections = Optional.Present(selected.map { it.id })
                        )
                    )
                } +
                        parametersInput.modifiedSingleValue.filterValues { !it.isBlank() }
                            .map { (key, value) ->
                                ParameterSelection(
                                    id = key,
                                    type = ParameterType.TEXT_INPUT,
                                    value = ParameterValue(
                                        text = Optional.Present(value)
                                    )
                                )
                            } +
                        parametersInput.modifiedRange.map { (key, value) ->
                            ParameterSelection(
                                id = key,
                                type = ParameterType.TEXT_INPUT_RANGE,
                                value = ParameterValue(
                                    textRangeStart = Optional.Present(value.first),
                                    textRangeEnd = Optional.Present(value.second)
                                )
                            )
                        }
            }.takeIf { it.isNotEmpty() }
        ),
        energyEfficiencyClassDocumentId = Optional.presentIfNotNull(energyEfficiencyClassDocumentId),
        energyEfficiencyClassParameters = Optional.presentIfNotNull(energyEfficiencyParameterInput?.let { listOf(it) }),
        locationId = Optional.Present(locationId.takeIf { it.isNotBlank() }),
        phoneNumber = Optional.Present(phoneNumber),
        email = Optional.Present(email),
        euContactInfo = Optional.Present(
            EuContactInfoData(
                name = Optional.presentIfNotNull(euContact.name),
                city = Optional.presentIfNotNull(euContact.city),
                address = Optional.presentIfNotNull(euContact.address),
                zipCode = Optional.presentIfNotNull(euContact.zipCode),
                email = Optional.presentIfNotNull(euContact.email),
                phoneNumber = Optional.presentIfNotNull(euContact.phoneNumber),
            )
        ),
        priceCents = Optional.presentIfNotNull(price.toCents()),
        priceNegotiable = Optional.Present(priceNegotiable),
        quantity = Optional.Present(quantity),
        productId = Optional.Present(productId),
        deliveryOptions = Optional.Present(deliveryOptions.map { delivery ->
            DeliveryOptionSelection(
                id = delivery.deliveryOptionId,
                parcelSize = Optional.Present(delivery.parcelSize),
                priceCents = delivery.priceCents.toCents() ?: 0
            )
        }),
        promotionId = Optional.Present(promotionId),
        publicationPackage = Optional.Present(publicationPackageId?.let { publicationPackageId ->
            PublicationPackageSelection(
                id = publicationPackageId,
                upgrades = Optional.Present(publicationPackageUpgrades),
            )
        }),
        type = when (offerType) {
            // Maps the stored string back to an enum by comparing raw values. Any other string
            // makes error throw an IllegalStateException, so no request is built.
            OfferType.BUY_NOW.rawValue -> OfferType.BUY_NOW
            OfferType.BIDDING.rawValue -> OfferType.BIDDING
            OfferType.CLASSIFIED.rawValue -> OfferType.CLASSIFIED
            else -> error("Unknown offer type raw value $offerType.")
        },
        safetyConditionsDocumentIds = Optional.Present(documentsAttachments.safetyDocuments.map { it.id })
    )
}

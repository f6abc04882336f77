/*
 * Converts between listing models and the form Draft in both directions. The public helpers turn
 * an existing offer's photos, parameter values, category and contact info into draft pieces, with
 * parameter values split by kind into maps keyed by parameter id. toOfferRequest goes the other
 * way and reads every draft section into one OfferFormData. It derives the energy-efficiency
 * selection once through checkEnergyEfficiency and reuses it both inside ParametersInput and, via
 * toPageFilled, as a separate schema ParameterSelection. It throws MissingOfferTypeException when
 * the draft has no effective offer type.
 */
package app.offer2

import app.form.OfferFormData
import app.form.Parameter.ChoiceParameter
import app.form.Parameter.ValueParameter
import app.form.ParametersForCategoryResponse
import app.listing.model.Category2
import app.listing.model.ContactInfo
import app.listing.model.DocumentAttachment
import app.listing.model.DocumentsAttachments
import app.listing.model.OfferParameter
import app.listing.model.OfferParameter.ParameterValue.RangeValue
import app.listing.model.OfferParameter.ParameterValue.SelectionValue
import app.listing.model.OfferParameter.ParameterValue.SingleValue
import app.listing.model.Photo
import app.parameters.EnergyEfficiencyParameterSelection
import app.parameters.ParametersInput
import app.schema.ParameterSelection
import app.schema.ParameterValue
import app.ui.mapSetValues
import com.apollographql.apollo3.api.Optional
import crop.RawPhoto
import java.util.UUID
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Contact
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.ParameterItem

object OfferMapper {
    /**
     * Each uploaded photo gets a fresh random id and an empty local URL, and keeps its server id
     * as uploadedImageId; only photos whose id equals mainPhotoId are flagged as main.
     */
    fun toOfferParameters(mainPhotoId: String, photos: List<Photo>) = photos.map {
        RawPhoto(
                id = UUID.randomUUID().toString(),
                localPhotoUrl = "",
                mainPhoto = it.id == mainPhotoId,
                uploadedImageId = it.id,
                uploadedImageUrl = it.imageUrl
        )
    }

    /**
     * Only RangeValue parameters are kept, and missing bounds become empty strings, so a range
     * with start "10" and no end maps to id to ("10", ""); if two parameters share an id, toMap
     * keeps the last one.
     */
    fun rangeValuesToMap(offerParameters: List<OfferParameter>) =
            offerParameters.filter { it.value is RangeValue }.map {
                val rangeValue = it.value as RangeValue
                it.id to (rangeValue.start.orEmpty() to rangeValue.end.orEmpty())
            }.toMap()

    fun selectionValuesToMap(offerParameters: List<OfferParameter>) =
            offerParameters.filter { it.value is SelectionValue }.map {
                val selections = it.value as SelectionValue
                // A null selections list yields an empty set rather than dropping the parameter,
                // and a null item name becomes an empty string.
                it.id to (
                        if (selections.selections != null)
                            selections.selections!!.map { ParameterItem(id = it.id, name = it.name.orEmpty()) }.toSet()
                        else emptySet()
                        )
            }.toMap()

    /**
     * Iterates the category's parameter definitions, not the offer's values, so only definitions
     * whose id also appears in offerParameters are kept; choice parameters contribute their title
     * and value parameters their name.
     */
    fun matchParameterNames(offerParameters: List<OfferParameter>, parametersResponse: ParametersForCategoryResponse) =
            parametersResponse.allParameters.filter { parameter -> offerParameters.any { it.id == parameter.id } }.map { parameter ->
                parameter.id to when (parameter) {
                    is ChoiceParameter -> parameter.title
                    is ValueParameter -> parameter.name
                }
            }.toMap()

    /**
     * Only SingleValue parameters are kept, with a null text stored as an empty string.
     */
    fun singleValuesToMap(offerParameters: List<OfferParameter>) =
            offerParameters.filter { it.value is SingleValue }.map {
                val singleValue = it.value as SingleValue
                it.id to (singleValue.text.orEmpty())
            }.toMap()

    /**
     * Breadcrumbs are flattened into one display string, for example ["Home", "Garden"] becomes
     * "Home > Garden".
     */
    fun toCategory(category: Category2) = Draft.Category(category.id, category.name, category.iconUrl, category.breadcrumbs.joinToString(separator = " > "), category.supportedFormsOfSale, category.supportedOfferFormType)

    /**
     * Both the typed and previous phone number and email start from the same stored value.
     */
    fun toDraftDetails(contactInfo: ContactInfo) = Contact(
            phoneNumber = Contact.PhoneNumber(typedPhoneNumber = contactInfo.phoneNumber.phoneNumber, previousPhoneNumber = contactInfo.phoneNumber.phoneNumber, showType = contactInfo.phoneNumber.showType),
            email = Contact.Email(typedUserEmail = contactInfo.email.email, previousUserEmail = contactInfo.email.email, showType = contactInfo.email.showType),
            euContactInfo = Contact.EuContactInfo(name = contactInfo.euContact.name, address = contactInfo.euContact.address, city = contactInfo.euContact.city, zipCode = contactInfo.euContact.zipCode, phoneNumber = contactInfo.euContact.phoneNumber, email = contactInfo.euContact.email)
    )

    /**
     * Reads each draft section in turn and assembles one OfferFormData; the only failure path is a
     * missing effective offer type.
     */
    fun toOfferRequest(draft: Draft): OfferFormData {
        // The form action's offerId is what ends up in OfferFormData.offerId, despite the local
        // variable's name.
        val mainPhotoId = draft.formAction.offerId
        val offerSlug = draft.formAction.offerSlug

        // Takes the uploaded image id of the first photo that is both uploaded and marked main;
        // null if none qualifies.
        val mainPhotoUrl = draft.photos.photos.find { it.uploadedImageId != null && it.mainPhoto }?.uploadedImageId
        val photoUrls = draft.photos.photos.mapNotNull { it.uploadedImageId }
        val offerName = draft.name.name
        val offerCategory = draft.category.id
        // HTML description wins when present, otherwise the plain-text description is sent.
        val offerDescription = draft.description.descriptionHtml ?: draft.description.descriptionPlainText
        val offerCondition = draft.condition.condition
        val selectedFields = draft.parameters.parametersInput.selected.mapSetValues(SelectionItemMapper.instance)
        val modifiedSingleValueFields : Map<String, String> = draft.parameters.parametersInput.modifiedSingleValue
        val modifiedRangeFields : Map<String, Pair<String, String>> = draft.parameters.parametersInput.modifiedRange
        val parametersNames : Map<String, String> = draft.parameters.parametersInput.parametersNames
        // Computed once so the same selection feeds both parametersInput and energyPageFilled
        // below.
        val energyEfficiencyParameterSelection : EnergyEfficiencyParameterSelection? = checkEnergyEfficiency(draft)
        val parametersInput = ParametersInput(
                selected=selectedFields,
                modifiedSingleValue = modifiedSingleValueFields,
                modifiedRange = modifiedRangeFields,
                parametersNames = parametersNames,
                energyEfficiencyParameterSelected = energyEfficiencyParameterSelection
        )
        val energyDocument : String? = draft.parameters.energyEfficiencyParameter?.documentId
        val energyPageFilled : ParameterSelection? = energyEfficiencyParameterSelection.toPageFilled()

        val location = draft.location.id
        val phoneNumber = draft.contact.phoneNumber.displayedPhoneNumber
        val email = draft.contact.email.displayedEmail
        val euContact = draft.contact.euContactInfo
        // Copies the draft's EU contact fields one by one into the listing-model EuContactInfo.
        val contact = euContact.let { ContactInfo.EuContactInfo(
                name = it.name,
                address = it.address,
                city = it.city,
                zipCode = it.zipCode,
                phoneNumber = it.phoneNumber,
                email = it.email) }
        val price = draft.price.price
        val negotiable = draft.price.negotiable
        // Unselected delivery options are dropped; parcelGroupId is sent as parcelSize and
        // currentPrice as priceCents.
        val deliveryOptions = draft.deliveryOptions.modifiedDeliveryOptions.filter { it.selected }.map { OfferFormData.DeliveryFormData(deliveryOptionId = it.deliveryOptionId, parcelSize = it.parcelGroupId, priceCents = it.currentPrice) }
        // Total quantity is available plus sold, with a missing sold count treated as 0: 3
        // available and 2 sold gives 5; if availableQuantity is null the whole quantity is null.
        val quantity = draft.quantity.availableQuantity?.plus(draft.quantity.soldQuantity ?: 0)
        val promotionPlanId = draft.promotion.id
        val publicationPackageId = draft.publicationPackage.id
        val publicationPackageUpgrades = draft.publicationPackage.upgrades
        // Only an explicit Selected product contributes an id; any other selection state sends
        // null.
        val productId : String? = when (val productSelection = draft.productId) {
            is Draft.ProductSelection.Selected -> productSelection.productId
            else -> null
        }
        // Throws the single shared exception instance from the companion object when no effective
        // offer type is set.
        val offerType = draft.offerType.effectiveOfferType ?: throw MissingOfferTypeException.missingOfferType
        val documentsAttachments = DocumentsAttachments(
                draft.documentsAttachments.safetyDocuments.map { DocumentAttachment(id = it.id, name = it.name) })

        return OfferFormData(offerId = mainPhotoId, sourceId = offerSlug, mainPhotoId = mainPhotoUrl, photoIds = photoUrls,
                name = offerName, categoryId = offerCategory, description = offerDescription, condition = offerCondition,
                productId = productId, parametersInput = parametersInput, energyEfficiencyClassDocumentId = energyDocument,
                energyEfficiencyParameterInput = energyPageFilled, locationId = location, phoneNumber = phoneNumber, email = email,
                euContact = contact, price = price, priceNegotiable = negotiable, deliveryOptions = deliveryOptions, quantity = quantity,
                promotionId = promotionPlanId, publicationPackageId = publicationPackageId,
                publicationPackageUpgrades = publicationPackageUpgrades, offerType = offerType, documentsAttachments = documentsAttachments)
    }

    /**
     * Returns a selection only when the draft's energy-efficiency parameter has an id and at least
     * one selected item; otherwise null, which also makes toPageFilled return null.
     */
    private fun checkEnergyEfficiency(draft: Draft): EnergyEfficiencyParameterSelection? {
        val drafEnergyParameterId = draft.parameters.energyEfficiencyParameter?.id
        val draftEnergySelectedItems = draft.parameters.energyEfficiencyParameter?.selected
        if (drafEnergyParameterId != null && !draftEnergySelectedItems.isNullOrEmpty()) {
            return EnergyEfficiencyParameterSelection(
                    id = drafEnergyParameterId,
                    selected = draftEnergySelectedItems.map {
                        // Each selected item becomes a ChoiceItem with the same id and name and
                        // null as its third argument.
                        ChoiceParameter.ChoiceItem(
                                id = it.id,
                                name = it.name,
                                null)
                    }.toSet()
            )
        }
        return null
    }

    /**
     * Extension on a nullable receiver so callers can pass checkEnergyEfficiency's result
     * directly; a present selection becomes a SELECTION_INPUT whose value lists only the selected
     * item ids, wrapped in Optional.Present.
     */
    private fun EnergyEfficiencyParameterSelection?.toPageFilled(): ParameterSelection? {
        if (this != null) {
            return ParameterSelection(
                    id = this.id,
                    type = ParameterType.SELECTION_INPUT,
                    value = ParameterValue(selections = Optional.Present(this.selected.map { it.id }))
            )
        }
        return null
    }

    /**
     * Raised by toOfferRequest when the draft lacks an effective offer type.
     */
    class MissingOfferTypeException(message: String) : Exception(message){
        companion object {
            /**
             * Created once and reused for every throw.
             */
            val missingOfferType = MissingOfferTypeException("Offer type value has to be specified")
        }
    }
}

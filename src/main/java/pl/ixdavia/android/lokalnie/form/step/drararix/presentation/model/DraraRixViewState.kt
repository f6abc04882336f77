/*
 * Holds the immutable screen state for an offer form step covering price, quantity, offer type,
 * location, contact and delivery options, and turns it into list items for the UI. withDraft
 * copies a Draft's values and per-field errors into the state. The build functions then derive
 * offer type, parcel group and delivery method items from the raw lists, using
 * selectedOfferTypeId, currentParcelGroupId, deliveryOptions and validationErrors. The error
 * helpers return a new error set rather than a new state, so callers must copy it back themselves.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model

import app.conditions.DraraRixResponse
import app.conditions.EuContactData
import app.conditions.LocationEntry
import app.conditions.NearbyPickupPoint
import app.conditions.PriceSuggestion
import app.delivery.Badge
import app.delivery.DeliveryMethodItem
import app.delivery.DeliveryParcelGroupItem
import app.delivery.DeliveryParcelItem
import app.delivery.ModifiedDeliveryOptionData
import app.delivery.OfferType as OfferTypeItem
import app.descriptions.DescriptionsMetadata
import app.core.error.AppError
import app.core.error.FormatterBase
import app.form.FormError
import price.fromCents
import validation.deliveryOptionErrors
import pl.ixdavia.android.lokalnie.core.smart.domain.model.SmartSubscriptionStatus
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Contact.ShowType
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.DeliveryOptions
import java.math.BigDecimal

/**
 * Every field has a default, so an empty state can be built and then filled through copy or
 * withDraft. The build functions read selectedOfferTypeId, so it must be set before items are
 * built.
 */
data class DraraRixViewState(
    val isProgress: Boolean = false,
    val error: AppError? = null,
    val price: BigDecimal? = null,
    val priceNegotiable: Boolean = false,
    val priceNegotiableEnabled: Boolean = true,
    val priceSuggestionRange: PriceSuggestionRange? = null,
    val isPriceSuggestionCorrect: Boolean? = null,
    val quantity: Int? = null,
    val soldQuantity: Int? = null,
    val offerTypesVisible: Boolean = false,
    val offerTypePromotionSpecified: Boolean = false,
    val locationFieldTitle: String? = null,
    val isOfferEdition: Boolean = false,
    val smartSubscriptionStatus: SmartSubscriptionStatus? = null,
    val priceSuggestion: PriceSuggestion? = null,
    val nearbyPickupPoints: List<NearbyPickupPoint> = emptyList(),
    val phoneNumber: PhoneNumber = PhoneNumber(),
    val email: Email = Email(),
    val euContactData: EuContactData? = null,
    val isEuContactDataVisible: Boolean = false,
    val currentParcelGroupId: String? = null,
    val validationErrors: Set<FormatterBase> = emptySet(),
    val offerTypes: List<OfferTypeItem> = emptyList(),
    val remoteLocationEntries: List<LocationEntry> = emptyList(),
    val localLocationEntries: List<LocationEntry> = emptyList(),
    val selectedOfferTypeId: String? = null,
    val selectedLocationId: String? = null,
    val deliveryParcelGroups: List<DraraRixResponse.DeliveryParcelGroup> = emptyList(),
    val nonFacilitatedDeliveryOptions: List<DraraRixResponse.DeliveryOption2> = emptyList(),
    val deliveryOptions: DeliveryOptions? = null,
    val modifiedDeliveryOptions: Set<ModifiedDeliveryOptionData> = emptySet()
) {

    // Returns the negotiationsMetadata.maxQuantity of the offer type whose id equals
    // selectedOfferTypeId. It falls back to -1 when no type is selected or the selected type has
    // no metadata or no maxQuantity.
    val minimumPrice: Int
        get() = buildOfferTypes().find { it.selected }?.negotiationsMetadata?.maxQuantity ?: -1

    // Builds a copy from the draft and leaves fields the draft does not carry, such as offerTypes,
    // parcel groups and nearby points, unchanged. validationErrors is replaced as a whole by the
    // errors found here, so any PhoneNumber or Email error already in the state is dropped.
    fun withDraft(draft: Draft): DraraRixViewState {
        val price = draft.price.price
        val quantity = draft.quantity.availableQuantity
        val location = draft.location
        val locationEntries = location.localEntries.map { LocationEntry(it.id, it.locationDescription, it.sourceDescription) }
        val deliveryOptions = draft.deliveryOptions
        // A delivery error is raised when either a message or any field-level validation error is
        // present, and both are passed on together.
        val deliveryOptionsError = if (deliveryOptions.validationErrors.isNotEmpty() || deliveryOptions.errorMessage != null) {
            FormError.DeliveryMethods(deliveryOptions.errorMessage, deliveryOptions.validationErrors)
        } else {
            null
        }
        val offerType = draft.offerType
        val offerTypeError = offerType.run { errorMessage?.let { FormError.Type2(it) } }
        val priceErrorMessage = draft.price.errorMessage
        val priceError = priceErrorMessage?.let { FormError.Price(it) }
        val quantityErrorMessage = draft.quantity.errorMessage
        val quantityError = quantityErrorMessage?.let { FormError.Quantity(it) }
        val locationErrorMessage = location.errorMessage
        val locationError = locationErrorMessage?.let { FormError.Location2(it) }
        // setOfNotNull keeps only the errors that exist, so a draft with no error messages yields
        // an empty set.
        val validationErrors = setOfNotNull(offerTypeError, priceError, quantityError, locationError, deliveryOptionsError)
        val deliveryOptionsData = deliveryOptions.modifiedDeliveryOptions.map { ModifiedDeliveryOptionData(it.deliveryOptionId, it.parcelGroupId, it.title, it.supportedOfferTypes, it.currentPrice, it.selected) }
        val selectedParcelGroupId = deliveryOptions.selectedParcelGroupId
        // Only modified options that support the draft's effective offer type are kept. toSet also
        // merges entries that are equal as data classes.
        val modifiedDeliveryOptions = ViewStateUtils.filterByParcelGroup(offerType.effectiveOfferType, deliveryOptionsData).toSet()
        val contact = draft.contact
        // A typed number takes priority, and the previous number is used only when nothing was
        // typed. The restored flag is copied from the number's isValid.
        val phoneNumber = PhoneNumber(
            phoneNumber = contact.phoneNumber.typedPhoneNumber ?: contact.phoneNumber.previousPhoneNumber,
            isPreviousPhoneNumberRestored = contact.phoneNumber.isValid,
            showType = contact.phoneNumber.showType
        )
        val email = Email(
            userEmail = contact.email.typedUserEmail ?: contact.email.previousUserEmail,
            isPreviousEmailRestored = contact.email.isValid,
            showType = contact.email.showType
        )
        val euInfo = contact.euContactInfo
        // Always non-null after withDraft, even when every EU field in the draft is null.
        val euContactData = EuContactData(
            name = euInfo.name,
            address = euInfo.address,
            city = euInfo.city,
            zipCode = euInfo.zipCode,
            phoneNumber = euInfo.phoneNumber,
            email = euInfo.email
        )
        // Matches the draft's range string to an enum value. For example, "below" gives BELOW,
        // while null or an unknown string gives null.
        val priceSuggestion = PriceSuggestionRange.values().firstOrNull { it.value == draft.priceSuggestion.priceRange }
        // priceNegotiableEnabled is computed on a temporary copy with selectedOfferTypeId set to
        // the draft's offer type. buildOfferTypes marks the selected type from the receiver's id,
        // and the current state may still hold an old one.
        return copy(
            price = price,
            priceNegotiable = draft.price.negotiable,
            priceSuggestionRange = priceSuggestion,
            isPriceSuggestionCorrect = draft.priceSuggestion.isSuggestionCorrect,
            priceNegotiableEnabled = ViewStateUtils.isQuantityValid(copy(selectedOfferTypeId = offerType.effectiveOfferType).buildOfferTypes(), quantity),
            quantity = quantity,
            soldQuantity = draft.quantity.soldQuantity,
            offerTypePromotionSpecified = draft.promotion.id.isNullOrBlank().not(),
            phoneNumber = phoneNumber,
            currentParcelGroupId = selectedParcelGroupId,
            validationErrors = validationErrors,
            localLocationEntries = locationEntries,
            email = email,
            euContactData = euContactData,
            selectedOfferTypeId = offerType.effectiveOfferType,
            selectedLocationId = location.id,
            deliveryOptions = deliveryOptions,
            modifiedDeliveryOptions = modifiedDeliveryOptions
        )
    }

    // Returns the error set without the first Location2 error, or the same set when there is none.
    // The state itself is not changed.
    fun clearLocationError() = validationErrors.firstOrNull { it is FormError.Location2 }?.let { validationErrors - it } ?: validationErrors

    // Keeps only options that list the selected offer type. Each one is converted with a null
    // parcel group id, so it only matches modified options stored without a parcel group.
    fun buildNonFacilitatedDeliveryOptions(): List<DeliveryMethodItem> {
        return nonFacilitatedDeliveryOptions
            .filter { selectedOfferTypeId in it.supportedOfferTypes }
            .map { it.toDeliveryOption(null) }
    }

    // Each group's parcel types are first trimmed to those whose delivery option supports the
    // selected offer type. Groups left empty are then removed, so a group with two parcel types
    // where only one supports the type keeps just that one.
    fun buildParcelGroups(): List<DeliveryParcelGroupItem> {
        return deliveryParcelGroups
            .map { parcelGroup ->
                parcelGroup.copy(parcelTypes = parcelGroup.parcelTypes.filter { parcelType ->
                    selectedOfferTypeId in parcelType.deliveryOption.supportedOfferTypes
                })
            }
            .filter { it.parcelTypes.isNotEmpty() }
            .map { parcelGroup ->
                DeliveryParcelGroupItem(
                    id = parcelGroup.id,
                    title = parcelGroup.title,
                    contentDescription = parcelGroup.contentDescription,
                    imageUrl = parcelGroup.imageUrl,
                    smallImageUrl = parcelGroup.smallImageUrl,
                    isSelected = currentParcelGroupId == parcelGroup.id,
                    isSelectedByDefault = parcelGroup.selectedByDefault,
                    deliveryParcelItems = parcelGroup.parcelTypes.map { parcelType ->
                        DeliveryParcelItem(
                            id = parcelType.id,
                            deliveryMethodItem = parcelType.deliveryOption
                                .toDeliveryOption(parcelGroup.id)
                                .copy(parcelDimensions = parcelType.parcelDimensions),
                            carrierId = parcelType.carrierId,
                            carrierImageUrl = parcelType.carrierImageUrl
                        )
                    }
                )
            }
    }

    // Rebuilds every item with selected recomputed from selectedOfferTypeId, which replaces
    // whatever selected flag the stored item had. All other fields are copied unchanged.
    fun buildOfferTypes(): List<OfferTypeItem> {
        return offerTypes.map { item ->
            OfferTypeItem(
                id = item.id,
                title = item.title,
                description = item.description,
                priceMetadata = item.priceMetadata,
                quantityMetadata = item.quantityMetadata,
                negotiationsMetadata = item.negotiationsMetadata,
                iconUrl = item.iconUrl,
                badge = item.badge,
                supported = item.supported,
                selected = item.id == selectedOfferTypeId,
                enabled = item.enabled,
                quantityVisible = item.quantityVisible
            )
        }
    }

    // Removes the first PhoneNumber error only when the new value differs from the stored number.
    // For example, stored "123" with new "1234" drops the error, while new "123" keeps it.
    fun updatePhoneNumberErrors(newPhoneNumber: String) = validationErrors
        .firstOrNull { it is FormError.PhoneNumber }
        .let { error ->
            if (newPhoneNumber != this.phoneNumber.phoneNumber && error != null) {
                validationErrors - error
            } else {
                validationErrors
            }
        }

    // Removes the first Email error only when the new value differs from the stored email. Like
    // the phone variant, it returns a set, not a state.
    fun updateEmailErrors(newEmail: String) = validationErrors
        .firstOrNull { it is FormError.Email }
        .let { error ->
            if (newEmail != this.email.userEmail && error != null) {
                validationErrors - error
            } else {
                validationErrors
            }
        }

    // Declared as a member extension, so it reads this state's deliveryOptions, validationErrors
    // and nearbyPickupPoints. The modified entry must match both the parcel group id and the
    // option id, so the same option in two groups keeps separate prices and selections.
    fun DraraRixResponse.DeliveryOption2.toDeliveryOption(parcelGroupId: String?): DeliveryMethodItem {
        val data = deliveryOptions?.modifiedDeliveryOptions?.find { it.parcelGroupId == parcelGroupId && it.deliveryOptionId == id }
        // When no modified entry matches, the suggested price in cents is used and selected is
        // false. The error lookup key is then null. distanceInMeters comes from the first nearby
        // pickup point with the same option id.
        return DeliveryMethodItem(
            id = id,
            title = title,
            currentPrice = data?.currentPrice ?: suggestedPriceCents.fromCents(),
            maxPrice = maxPriceCents.fromCents(),
            selected = data?.selected ?: false,
            canBeChanged = canBeChanged,
            errorMessage = deliveryOptionErrors(validationErrors)[data?.deliveryOptionId],
            maxPriceExceededErrorMessage = maxPriceExceededErrorMessage,
            description = descriptionsMetadata.map { DescriptionsMetadata(it.isBold, it.link, it.text, it.size, it.color) },
            smartDeliveryPrice = smartDeliveryPriceCents.fromCents(),
            parcelDimensions = null,
            distanceInMeters = nearbyPickupPoints.find { it.deliveryOptionId == id }?.distanceInMeters,
            isSmartAllowed = isSmartAllowed,
            isSmartSupported = isSmartSupported,
            supportedOfferTypes = supportedOfferTypes
        )
    }

    companion object {
        /**
         * Hidden and null count as disabled and Required as enabled. Optional follows its own
         * contactEnabled flag.
         */
        fun isShowTypeEnabled(showType: ShowType?) = when (showType) {
            ShowType.Hidden, null -> false
            ShowType.Required -> true
            is ShowType.Optional -> showType.contactEnabled
        }

        /**
         * True only for Optional. Required, Hidden and null all give false.
         */
        fun isShowTypeAlternate(showType: ShowType?) = when (showType) {
            ShowType.Required -> false
            is ShowType.Optional -> true
            ShowType.Hidden, null -> false
        }
    }

    // Filled by withDraft and compared against new input in updatePhoneNumberErrors.
    data class PhoneNumber(
        val phoneNumber: String? = null,
        val isPreviousPhoneNumberRestored: Boolean = false,
        val showType: ShowType? = null
    )

    data class Email(
        val userEmail: String? = null,
        val isPreviousEmailRestored: Boolean = false,
        val showType: ShowType? = null
    )

    // Carries at most one message per error kind and is produced by toValidationMetadata. A null
    // field means no error of that kind.
    data class ValidationMetadata(
        val offerTypesErrorMessage: String?,
        val priceErrorMessage: String?,
        val quantityErrorMessage: String?,
        val deliveryOptionsErrorMessage: String?,
        val locationErrorMessage: String?,
        val phoneNumberErrorMessage: String?,
        val emailErrorMessage: String?
    )

    // Each value is the string compared with the draft's priceRange in withDraft.
    enum class PriceSuggestionRange(val value: String) {
        ABOVE("above"),
        BELOW("below")
    }

    object ViewStateUtils {
        /**
         * An unsupported type shows a single-line description made from notSupportedDescription.
         * It stays enabled if it is the selected one, so a selected type is never disabled.
         */
        fun toOfferType(offerType: DraraRixResponse.OfferType2): OfferTypeItem {
            val description = if (offerType.supported) offerType.description else listOf(offerType.notSupportedDescription)
            val badge = offerType.badge?.let { Badge(text = it.text, backgroundColor = it.backgroundColor) }
            return OfferTypeItem(
                id = offerType.id,
                title = offerType.title,
                description = description,
                priceMetadata = offerType.priceMetadata,
                quantityMetadata = offerType.quantityMetadata,
                negotiationsMetadata = offerType.negotiationsMetadata,
                iconUrl = offerType.iconUrl,
                badge = badge,
                supported = offerType.supported,
                selected = offerType.selected,
                enabled = offerType.supported || offerType.selected,
                quantityVisible = offerType.quantityVisible
            )
        }

        /**
         * True when the selected type's maxQuantity, or -1 if none, is at least the quantity, or 0
         * if none. For example, max 1 with quantity 3 gives false, max 0 with no quantity gives
         * true, and no selected type gives false.
         */
        fun isQuantityValid(offerTypes: List<OfferTypeItem>?, quantity: Int?): Boolean {
            return (offerTypes?.find { it.selected }?.negotiationsMetadata?.maxQuantity ?: -1) >= (quantity ?: 0)
        }

        // Keeps only the options that support the given offer type.
        fun filterByParcelGroup(offerTypeId: String?, options: List<ModifiedDeliveryOptionData>): List<ModifiedDeliveryOptionData> {
            return options.filter { offerTypeId in it.supportedOfferTypes }
        }

        /**
         * For each error kind, takes the first matching error in the set and its describe() text,
         * or null when that kind is absent.
         */
        fun Set<FormatterBase>.toValidationMetadata() = ValidationMetadata(
            offerTypesErrorMessage = firstOrNull { it is FormError.Type2 }?.describe(),
            priceErrorMessage = firstOrNull { it is FormError.Price }?.describe(),
            quantityErrorMessage = firstOrNull { it is FormError.Quantity }?.describe(),
            deliveryOptionsErrorMessage = firstOrNull { it is FormError.DeliveryMethods }?.describe(),
            locationErrorMessage = firstOrNull { it is FormError.Location2 }?.describe(),
            phoneNumberErrorMessage = firstOrNull { it is FormError.PhoneNumber }?.describe(),
            emailErrorMessage = firstOrNull { it is FormError.Email }?.describe()
        )
    }
}

/*
 * Holds the whole state of an offer form as one immutable snapshot, with one nested data class per
 * section. Most sections default to an empty state and carry their own errorMessage next to the
 * input. Derived getters resolve pairs of fields into one effective value: selected over default,
 * typed over previous, newly chosen over already bought. FormAction records whether the draft
 * creates, copies or edits an offer, and the top-level getters use it to decide what offerSlug and
 * categoryId expose.
 */
package pl.ixdavia.android.lokalnie.form.common.domain.model

import crop.RawPhoto
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

/**
 * No top-level parameter has a default, so every section must be passed in when a Draft is built.
 * Changes are made by copying the draft with a replaced section.
 */
data class Draft(
    val id: String,
    val visitedSteps: VisitedSteps,
    val photos: Photos,
    val name: Name,
    val category: Category,
    val description: Description,
    val condition: Condition,
    val parameters: Parameters,
    val offerType: OfferType,
    val price: Price,
    val priceSuggestion: PriceSuggestion,
    val quantity: Quantity,
    val deliveryOptions: DeliveryOptions,
    val location: Location,
    val contact: Contact,
    val productId: ProductSelection,
    val promotion: Promotion,
    val documentsAttachments: DocumentsAttachments,
    val alreadySelectedPromotion: Pair<OfferType, Promotion>,
    val publicationPackage: PublicationPackage,
    val metadata: Metadata,
    val formAction: FormAction,
) {
    // Names some steps give these sections.
    typealias OfferType2 = OfferType
    typealias Location2 = Location

    /**
     * A Set, so visiting the same step again leaves a single entry.
     */
    data class VisitedSteps(
        val steps: Set<FormStepType> = emptySet(),
    )

    /**
     * photosReordered is kept apart from the list, so a reorder can be recorded even when the
     * photos themselves are unchanged.
     */
    data class Photos(
        val photos: List<RawPhoto> = emptyList(),
        val photosReordered: Boolean = false,
        val errorMessage: String? = null,
    )

    data class Name(
        val name: String? = null,
        val errorMessage: String? = null,
    )

    data class Category(
        val categoryId: String? = null,
        val name: String? = null,
        val categoryIconUrl: String? = null,
        val categoryBreadcrumbs: String? = null,
        val supportedFormsOfSale: Set<String> = emptySet(),
        val supportedOfferFormType: String? = null,
    ) {
        // The form's use cases read the category id under this name.
        val id: String?
            get() = categoryId

        enum class Type {
            DEFAULT,
            MOTO,
            ESTATE,
        }
    }

    data class Description(
        val descriptionPlainText: String? = null,
        val descriptionHtml: String? = null,
        val errorMessage: String? = null,
    )

    data class Condition(
        val condition: String? = null,
        val errorMessage: String? = null,
    )

    /**
     * parametersErrors holds errors under String keys, while parametersErrorMessage is a single
     * message for the whole section.
     */
    data class Parameters(
        val parametersInput: ParametersInput = ParametersInput(),
        val energyEfficiencyParameter: EnergyEfficiencyParameter? = null,
        val parametersErrorMessage: String? = null,
        val parametersErrors: Map<String, String> = emptyMap(),
    ) {
        data class ParameterItem(
            val id: String,
            val name: String,
        )

        /**
         * All four maps use String keys. selected can hold several items under one key, while
         * modifiedSingleValue and modifiedRange hold raw text, a range being a pair of strings.
         */
        data class ParametersInput(
            val selected: Map<String, Set<ParameterItem>> = emptyMap(),
            val modifiedSingleValue: Map<String, String> = emptyMap(),
            val modifiedRange: Map<String, Pair<String, String>> = emptyMap(),
            val parametersNames: Map<String, String> = emptyMap(),
        )

        data class EnergyEfficiencyParameter(
            val id: String? = null,
            val selected: Set<ParameterItem> = emptySet(),
            val documentId: String? = null,
        )
    }

    data class OfferType(
        val selectedOfferType: String? = null,
        val defaultOfferType: String? = null,
        val errorMessage: String? = null,
    ) {
        /**
         * A selected type wins over the default: with selected null and default "a" this is "a",
         * and with selected "b" it is "b". It is null only when both are null.
         */
        val effectiveOfferType: String?
            get() = selectedOfferType ?: defaultOfferType
    }

    data class Price(
        val price: BigDecimal? = null,
        val negotiable: Boolean = false,
        val errorMessage: String? = null,
    )

    data class PriceSuggestion(
        val suggestedPriceCents: BigDecimal? = null,
        val similarOfferIds: List<Int>? = null,
        val priceRange: String? = null,
        val isSuggestionCorrect: Boolean? = null,
    )

    data class Quantity(
        val availableQuantity: Int? = null,
        val soldQuantity: Int? = null,
        val errorMessage: String? = null,
    ) {
        companion object {
            /**
             * Sets availableQuantity to 1 and leaves soldQuantity null, whereas Quantity() leaves
             * both null.
             */
            val defaultQuantity = Quantity(
                availableQuantity = 1,
            )
        }
    }

    data class DeliveryOptions(
        val modifiedDeliveryOptions: List<ModifiedDeliveryOptionData> = emptyList(),
        val errorMessage: String? = null,
        val validationErrors: Map<String, String> = emptyMap(),
        val selectedParcelGroupId: String? = null,
    ) {
        typealias ModifiedDeliveryOption = ModifiedDeliveryOptionData

        /**
         * Every field is required except parcelGroupId, which may be null. The chosen group is
         * kept separately in selectedParcelGroupId.
         */
        data class ModifiedDeliveryOptionData(
            val deliveryOptionId: String,
            val parcelGroupId: String?,
            val supportedOfferTypes: Set<String>,
            val currentPrice: BigDecimal,
            val selected: Boolean,
            val title: String,
        )
    }

    /**
     * Unlike most sections, id and address default to empty strings rather than null, so an unset
     * location has to be detected by emptiness.
     */
    data class Location(
        val id: String = "",
        val address: String = "",
        val localEntries: List<LocationEntry> = emptyList(),
        val errorMessage: String? = null,
    ) {
        data class LocationEntry(
            val id: String,
            val locationDescription: String,
            val sourceDescription: String?,
        )
    }

    data class Contact(
        val phoneNumber: PhoneNumber = PhoneNumber(),
        val email: Email = Email(),
        val euContactInfo: EuContactInfo = EuContactInfo(),
    ) {
        /**
         * isValid does not read showType, so a number hidden from display can still be valid. For
         * example, previous "123" with typed "" or "123" is valid, typed "456" is not, and a blank
         * previous number is never valid.
         */
        data class PhoneNumber(
            val typedPhoneNumber: String? = null,
            val previousPhoneNumber: String? = null,
            val showType: ShowType? = null,
            val errorMessage: String? = null,
        ) {
            // previous phone must be set and the typed one must be empty or the same
            val isValid: Boolean
                get() = !previousPhoneNumber.isNullOrBlank() &&
                    (typedPhoneNumber.isNullOrBlank() || typedPhoneNumber == previousPhoneNumber)

            // typed phone takes priority over previous
            val displayedPhoneNumber: String?
                get() = when (showType) {
                    // A missing show type is treated the same as Hidden.
                    null, ShowType.Hidden -> null
                    is ShowType.Optional -> when (showType.contactEnabled) {
                        false -> null
                        // When the user has enabled contact, Optional gives the same result as
                        // Required.
                        true -> typedPhoneNumber ?: previousPhoneNumber
                    }

                    ShowType.Required -> typedPhoneNumber ?: previousPhoneNumber
                }
        }

        /**
         * Follows the same display and validity rules as PhoneNumber, applied to the email fields.
         */
        data class Email(
            val typedUserEmail: String? = null,
            val previousUserEmail: String? = null,
            val showType: ShowType? = null,
            val errorMessage: String? = null,
        ) {
            // typed email takes priority over previous
            val displayedEmail: String?
                get() = when (showType) {
                    null, ShowType.Hidden -> null
                    is ShowType.Optional -> when (showType.contactEnabled) {
                        false -> null
                        true -> typedUserEmail ?: previousUserEmail
                    }

                    ShowType.Required -> typedUserEmail ?: previousUserEmail
                }
            // previous email must be set and the typed one must be empty or the same
            val isValid: Boolean
                get() = !previousUserEmail.isNullOrBlank() &&
                    (typedUserEmail.isNullOrBlank() || typedUserEmail == previousUserEmail)
        }

        /**
         * Every field is nullable free text, and this class applies no validation to them.
         */
        data class EuContactInfo(
            val name: String? = null,
            val address: String? = null,
            val city: String? = null,
            val zipCode: String? = null,
            val phoneNumber: String? = null,
            val email: String? = null,
        )

        /**
         * Sealed, so the when expressions in PhoneNumber and Email must handle all three cases.
         * Only Optional carries a flag.
         */
        sealed class ShowType {
            object Required : ShowType()
            object Hidden : ShowType()
            data class Optional(
                val contactEnabled: Boolean,
            ) : ShowType()
        }
    }

    /**
     * NoProduct and Unselected are distinct states, and only Selected carries an id. Draft stores
     * this type under the field name productId.
     */
    sealed class ProductSelection {
        object NoProduct : ProductSelection()
        object Unselected : ProductSelection()
        data class Selected(val productId: String) : ProductSelection()
    }

    data class Promotion(
        val id: String? = null,
        val alreadyBoughtId: String? = null,
        val errorMessage: String? = null,
    ) {
        /**
         * A newly chosen id takes priority over alreadyBoughtId. For example, id null with
         * alreadyBoughtId "x" gives "x".
         */
        val effectiveId: String?
            get() = id ?: alreadyBoughtId
    }

    data class DocumentsAttachments(
        val safetyDocuments: List<Document> = emptyList(),
    ) {
        data class Document(
            val id: String,
            val name: String,
        )
    }

    data class PublicationPackage(
        val id: String? = null,
        val upgrades: List<String>? = null,
        val errorMessage: String? = null,
    )

    data class Metadata(
        val productsVisible: Boolean = false,
    )

    /**
     * The subclasses differ in which fields are nullable: New allows both to be null, SellSimilar
     * requires offerSlug, and Edit requires both.
     */
    sealed class FormAction {
        abstract val offerSlug: String?
        abstract val offerId: String?

        typealias NewOffer = New

        data class New(
            override val offerSlug: String? = null,
            override val offerId: String? = null,
        ) : FormAction()

        data class SellSimilar(
            override val offerSlug: String,
            override val offerId: String? = null,
        ) : FormAction()

        data class Edit(
            override val offerSlug: String,
            override val offerId: String,
        ) : FormAction()
    }

    /**
     * True as soon as any one of these holds: photos present, a photo error, a name, a plain-text
     * description, or a category id. Sections such as price or location are not checked, so a
     * draft with only a price set counts as not filled.
     */
    val isFilled
        get() = photos.photos.isNotEmpty() || !photos.errorMessage.isNullOrBlank() ||
            !name.name.isNullOrBlank() || !description.descriptionPlainText.isNullOrBlank() ||
            !category.categoryId.isNullOrBlank()

    /**
     * Only Edit exposes its slug. SellSimilar also carries a slug but yields null here. The when
     * covers the sealed subclasses, so adding a subclass requires adding a branch here.
     */
    val offerSlug
        get() = when (formAction) {
            is FormAction.Edit -> formAction.offerSlug
            is FormAction.New -> null
            is FormAction.SellSimilar -> null
        }

    /**
     * Returns null when editing, even if the category section holds an id. Category.id, by
     * contrast, always returns the stored id.
     */
    val categoryId: String?
        get() = when (formAction) {
            is FormAction.Edit -> null
            is FormAction.New -> category.categoryId
            is FormAction.SellSimilar -> category.categoryId
        }
}

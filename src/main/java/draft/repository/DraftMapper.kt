/*
 * Converts a form draft between three shapes: the domain Draft the form works with, the flat
 * DraftCompact that Moshi serializes, and the DraftEntity row that stores that JSON. Saving runs a
 * Draft through toCompact and then createSyncRecord (or its alias toDraftEntity), which serializes
 * the compact and stamps the row. Loading runs toDraftCompact on a row and then toDraft. The
 * field-by-field mappings live in the companion and need no Moshi, while the class itself only
 * holds the Moshi instance used to build adapters. No mutable state is shared, and several
 * conversions lose detail on a round trip, such as the exact photo error and a null list of safety
 * documents.
 */
package draft.repository

import com.squareup.moshi.Moshi
import crop.CropData
import crop.RawPhoto
import draft.DraftEntity
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftAlreadySelectedPromotion
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCategory
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCompact
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCondition
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftContact
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftCropData
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftDeliveryOptions
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftDescription
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftDocumentsAttachments
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftFormAction
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftLocation
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftMetadata
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftName
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftOfferType
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftParameters
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPhoto
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPhotos
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPrice
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPriceSuggestion
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftProduct
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftProductId
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPromotion
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftPublicationPackage
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftQuantity
import pl.ixdavia.android.lokalnie.form.common.data.storage.model.DraftVisitedSteps
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import app.ui.mapSetValues

/**
 * Holds only the Moshi used to build a DraftCompact adapter on each serialize or parse call; every
 * mapping step between Draft and DraftCompact is delegated to the companion.
 */
internal class DraftMapper(
    private val moshi: Moshi,
) {

    /**
     * Builds the row to store for a compact draft: the id is copied as is, actionTimestamp is the
     * wall-clock time of this call, the schema tag is fixed to "v1" and completed is always false.
     * Because the timestamp is read here, two calls on an identical compact give rows that differ
     * in actionTimestamp. For temporary, a null formAction or a null or blank slug gives false,
     * for example a NEW action whose slug toCompact wrote as null.
     */
    fun createSyncRecord(draftCompact: DraftCompact): DraftEntity {
        // The whole compact is serialized with a fresh Moshi adapter into jsonDraftData, so the
        // row carries every section the compact holds.
        return DraftEntity(
            id = draftCompact.id,
            actionTimestamp = System.currentTimeMillis(),
            jsonSchemaVersion = "v1",
            jsonDraftData = moshi.adapter(DraftCompact::class.java).toJson(draftCompact),
            completed = false,
            // Only an edit of an existing offer with a known slug counts as such
            temporary = !draftCompact.formAction?.offerSlug.isNullOrBlank() && draftCompact.formAction?.isEdit == true,
        )
    }

    // The repository calls the mappings on its mapper instance.
    fun toCompact(draft: Draft): DraftCompact = Companion.toCompact(draft)

    /**
     * Delegates to the companion's toDraft, so sections missing from the compact come back as
     * domain defaults, and an EDIT or SELL_SIMILAR action lacking a required field throws.
     */
    fun toDraft(draft: DraftCompact): Draft = Companion.toDraft(draft)

    /**
     * Gives the same result as createSyncRecord, including a fresh actionTimestamp on each call,
     * so a compact can be stored through either name.
     */
    fun toDraftEntity(draftCompact: DraftCompact): DraftEntity = createSyncRecord(draftCompact)

    /**
     * Reads a stored row back; a row whose JSON does not parse gives an empty DraftCompact.
     */
    fun toDraftCompact(entity: DraftEntity): DraftCompact =
        moshi.adapter(DraftCompact::class.java).fromJson(entity.jsonDraftData) ?: DraftCompact()

    /**
     * Pure mappings between Draft and DraftCompact: they read only their argument and build new
     * objects, so they need no Moshi and hold no state.
     */
    companion object {
        // Flattens a domain Draft into the storage model field by field, with toDraft as its
        // inverse; a field added on one side and not mapped in both directions is dropped on save
        // or on load.
        fun toCompact(draft: Draft): DraftCompact = with(draft) {
            // Every section of the compact is filled, even when the draft holds only defaults.
            // Visited steps are stored by each step's value, and since the result is a set, two
            // steps with the same value are stored once. The form action keeps only what each case
            // carries: NEW writes neither slug nor id, SELL_SIMILAR writes the slug with a null
            // id, and EDIT writes both.
            DraftCompact(
                id = id,
                visitedSteps = DraftVisitedSteps(
                    steps = visitedSteps.steps
                        .map { it.value }.toSet(),
                ),
                formAction = when (val v = formAction) {
                    is Draft.FormAction.Edit -> DraftFormAction(
                        offerSlug = v.offerSlug,
                        offerId = v.offerId,
                        action = DraftFormAction.Action.EDIT,
                    )
                    is Draft.FormAction.New -> DraftFormAction(
                        offerSlug = null,
                        offerId = null,
                        action = DraftFormAction.Action.NEW,
                    )
                    is Draft.FormAction.SellSimilar -> DraftFormAction(
                        action = DraftFormAction.Action.SELL_SIMILAR,
                        offerSlug = v.offerSlug,
                        offerId = null,
                    )
                },
                photos = DraftPhotos(
                    photos = photos.photos.map {
                        // A photo's error is kept only as a failed flag, true when error is
                        // non-null; toDraft turns a failed photo back into AppError.UnknownError,
                        // so the specific error is lost on a round trip. The local photo URL is
                        // stored under originalUrl.
                        DraftPhoto(
                            id = it.id,
                            originalUrl = it.localPhotoUrl,
                            cropData = DraftCropData(
                                left = it.cropData.left,
                                top = it.cropData.top,
                                right = it.cropData.right,
                                bottom = it.cropData.bottom,
                                originalWidth = it.cropData.originalWidth,
                                originalHeight = it.cropData.originalHeight,
                            ),
                            mainPhoto = it.mainPhoto,
                            uploadedImageId = it.uploadedImageId,
                            uploadedImageUrl = it.uploadedImageUrl,
                            failed = it.error != null,
                        )
                    },
                    errorMessage = photos.errorMessage,
                ),
                name = DraftName(
                    name = name.name,
                    errorMessage = name.errorMessage,
                ),
                category = DraftCategory(
                    categoryId = category.categoryId,
                    name = category.name,
                    categoryIconUrl = category.categoryIconUrl,
                    categoryBreadcrumbs = category.categoryBreadcrumbs,
                    supportedFormsOfSale = category.supportedFormsOfSale,
                    supportedOfferFormType = category.supportedOfferFormType,
                ),
                description = DraftDescription(
                    description = description.descriptionPlainText,
                    descriptionHtml = description.descriptionHtml,
                    errorMessage = description.errorMessage,
                ),
                condition = DraftCondition(
                    condition = condition.condition,
                    errorMessage = condition.errorMessage,
                ),

                product = DraftProduct(
                    productId = when (val p = productId) {
                        is Draft.ProductSelection.Selected -> DraftProductId(productId = p.productId)
                        // The three product states are told apart by nesting: NoProduct stores a
                        // wrapper whose productId is null, while Unselected, on the next line,
                        // stores no wrapper at all. toDraft depends on this difference to decode
                        // them back.
                        Draft.ProductSelection.NoProduct -> DraftProductId(productId = null)
                        Draft.ProductSelection.Unselected -> null
                    },
                ),
                parameters = DraftParameters(
                    parametersInput = DraftParameters.ParametersInput(
                        selected = parameters.parametersInput.selected
                            .mapSetValues { it.toDraft() },
                        modifiedSingleValue = parameters.parametersInput.modifiedSingleValue,
                        modifiedRange = parameters.parametersInput.modifiedRange
                            .mapValues {
                                // A modified range held as a Pair is stored as a Range whose from
                                // is the pair's first value and to is its second; toDraft rebuilds
                                // the Pair in the same order.
                                DraftParameters.ParametersInput.Range(
                                    from = it.value.first,
                                    to = it.value.second,
                                )
                            },
                        parametersNames = parameters.parametersInput.parametersNames,
                    ),
                    energyEfficiencyParameter = parameters.energyEfficiencyParameter?.let { energyEfficiencyParameter ->
                        DraftParameters.EnergyEfficiencyParameter(
                            id = energyEfficiencyParameter.id,
                            documentId = energyEfficiencyParameter.documentId,
                            selected = energyEfficiencyParameter.selected.map { parameterItem ->
                                DraftParameters.Item(
                                    id = parameterItem.id,
                                    name = parameterItem.name,
                                )
                            }.toSet(),
                        )
                    },
                    parametersErrorMessage = parameters.parametersErrorMessage,
                    parametersErrors = parameters.parametersErrors,
                ),
                offerType = DraftOfferType(
                    selectedOfferType = offerType.selectedOfferType,
                    defaultOfferType = offerType.defaultOfferType,
                    offerTypeErrorMessage = offerType.errorMessage,
                ),
                price = DraftPrice(
                    price = price.price,
                    negotiable = price.negotiable,
                    priceErrorMessage = price.errorMessage,
                ),
                priceSuggestion = DraftPriceSuggestion(
                    suggestedPriceCents = priceSuggestion.suggestedPriceCents,
                    similarOfferIds = priceSuggestion.similarOfferIds,
                    priceRange = priceSuggestion.priceRange,
                    isSuggestionCorrect = priceSuggestion.isSuggestionCorrect,
                ),
                quantity = DraftQuantity(
                    availableQuantity = quantity.availableQuantity,
                    soldQuantity = quantity.soldQuantity,
                    quantityErrorMessage = quantity.errorMessage,
                ),
                deliveryOptionsV2 = DraftDeliveryOptions(
                    modifiedDeliveryOptions = deliveryOptions.modifiedDeliveryOptions.map {
                        // Each modified delivery option is copied field for field in list order;
                        // the section is written under deliveryOptionsV2, the name toDraft reads
                        // back.
                        DraftDeliveryOptions.ModifiedDeliveryOptionData(
                            deliveryOptionId = it.deliveryOptionId,
                            parcelGroupId = it.parcelGroupId,
                            supportedOfferTypes = it.supportedOfferTypes,
                            currentPrice = it.currentPrice,
                            selected = it.selected,
                            title = it.title,
                        )
                    },
                    selectedParcelGroupId = deliveryOptions.selectedParcelGroupId,
                    deliveryOptionsErrorMessage = deliveryOptions.errorMessage,
                    deliveryOptionsValidationErrors = deliveryOptions.validationErrors,
                ),
                location = DraftLocation(
                    id = location.id,
                    address = location.address,
                    localEntries = location.localEntries
                        .map {
                            DraftLocation.LocationEntry(
                                id = it.id,
                                locationDescription = it.locationDescription,
                                sourceDescription = it.sourceDescription,
                            )
                        },
                    locationErrorMessage = location.errorMessage,
                ),
                contact = DraftContact(
                    phoneNumber = DraftContact.PhoneNumber(
                        typedPhoneNumber = contact.phoneNumber.typedPhoneNumber,
                        previousPhoneNumber = contact.phoneNumber.previousPhoneNumber,
                        showType = contact.phoneNumber.showType?.toDraft(),
                        errorMessage = contact.phoneNumber.errorMessage,
                    ),
                    email = DraftContact.Email(
                        typedUserEmail = contact.email.typedUserEmail,
                        previousUserEmail = contact.email.previousUserEmail,
                        showType = contact.email.showType?.toDraft(),
                        errorMessage = contact.email.errorMessage,
                    ),
                    euContactInfo = DraftContact.EuContactInfo(
                        name = contact.euContactInfo.name,
                        address = contact.euContactInfo.address,
                        city = contact.euContactInfo.city,
                        zipCode = contact.euContactInfo.zipCode,
                        phoneNumber = contact.euContactInfo.phoneNumber,
                        email = contact.euContactInfo.email,
                    ),
                ),
                promotion = DraftPromotion(
                    id = promotion.id,
                    alreadyBoughtId = promotion.alreadyBoughtId,
                    errorMessage = promotion.errorMessage,
                ),
                alreadySelectedPromotion = DraftAlreadySelectedPromotion(
                    offerType = DraftOfferType(
                        selectedOfferType = alreadySelectedPromotion.first.selectedOfferType,
                        defaultOfferType = alreadySelectedPromotion.first.defaultOfferType,
                        offerTypeErrorMessage = alreadySelectedPromotion.first.errorMessage,
                    ),
                    promotion = DraftPromotion(
                        id = alreadySelectedPromotion.second.id,
                        alreadyBoughtId = alreadySelectedPromotion.second.alreadyBoughtId,
                        errorMessage = alreadySelectedPromotion.second.errorMessage,
                    ),
                ),
                publicationPackage = DraftPublicationPackage(
                    id = publicationPackage.id,
                    upgrades = publicationPackage.upgrades,
                    errorMessage = publicationPackage.errorMessage,
                ),
                documentsAttachments = DraftDocumentsAttachments(
                    safetyDocuments = documentsAttachments.safetyDocuments?.map {
                        // When safetyDocuments is null, the safe-call map leaves it null in the
                        // compact; toDraft turns a null list into an empty one, so null and empty
                        // are no longer told apart after a round trip.
                        DraftDocumentsAttachments.DraftDocument(
                            id = it.id,
                            name = it.name,
                        )
                    },
                ),
                metadata = DraftMetadata(
                    productsVisible = metadata.productsVisible,
                ),
            )
        }

        // Folds the sealed show type into the flat enum: Optional carries a contactEnabled flag,
        // so it splits into two constants, for example Optional(contactEnabled = false) becomes
        // OPTIONAL_CONTACT_DISABLED. The when is an expression over a sealed type, so a new
        // subtype stops compilation until it gets a branch here.
        private fun Draft.Contact.ShowType.toDraft(): DraftContact.ShowType =
            when (this) {
                Draft.Contact.ShowType.Required ->
                    DraftContact.ShowType.REQUIRED
                is Draft.Contact.ShowType.Optional -> when (contactEnabled) {
                    // Both Boolean values are listed, so this inner when is exhaustive without an
                    // else branch.
                    true ->
                        DraftContact.ShowType.OPTIONAL_CONTACT_ENABLED
                    false ->
                        DraftContact.ShowType.OPTIONAL_CONTACT_DISABLED
                }
                Draft.Contact.ShowType.Hidden ->
                    DraftContact.ShowType.HIDDEN
            }

        // Rebuilds the domain Draft from a compact whose sections are nullable; each missing
        // section falls back to its domain default instead of failing the load. The form action is
        // where this mapping can throw, through requireNotNull.
        fun toDraft(draft: DraftCompact): Draft = with(draft) {
            // Visited steps are read back through FormStepType.fromValue, the inverse of the value
            // toCompact stored; a missing section or missing step set gives an empty set.
            Draft(
                id = id,
                visitedSteps = Draft.VisitedSteps(
                    steps = visitedSteps?.steps
                        ?.map { FormStepType.fromValue(it) }
                        ?.toSet()
                        ?: emptySet(),
                ),
                formAction = formAction?.let {
                    // A null formAction becomes New. For SELL_SIMILAR and EDIT the needed fields
                    // are read with requireNotNull, so a stored EDIT without an offerId, or either
                    // action without a slug, throws IllegalArgumentException out of toDraft
                    // instead of yielding a partial action.
                    when (it.action) {
                        DraftFormAction.Action.SELL_SIMILAR ->
                            Draft.FormAction.SellSimilar(requireNotNull(it.offerSlug))
                        DraftFormAction.Action.EDIT ->
                            Draft.FormAction.Edit(
                                offerSlug = requireNotNull(it.offerSlug),
                                offerId = requireNotNull(it.offerId),
                            )
                        // Any slug or id stored on a NEW action is ignored, matching toCompact,
                        // which writes both as null.
                        DraftFormAction.Action.NEW -> Draft.FormAction.New()
                    }
                } ?: Draft.FormAction.New(),
                photos = photos?.let {
                    // A photo with failed set restores with AppError.UnknownError and any other
                    // photo with no error, whatever error it held before saving.
                    Draft.Photos(
                        photos = it.photos.map {
                            // CropData is Java and takes its arguments by position: width comes
                            // before height.
                            RawPhoto(
                                id = it.id,
                                localPhotoUrl = it.originalUrl,
                                cropData = CropData(
                                    it.cropData.left,
                                    it.cropData.top,
                                    it.cropData.right,
                                    it.cropData.bottom,
                                    it.cropData.originalWidth,
                                    it.cropData.originalHeight,
                                ),
                                uploadedImageId = it.uploadedImageId,
                                uploadedImageUrl = it.uploadedImageUrl,
                                mainPhoto = it.mainPhoto,
                                error = if (it.failed) AppError.UnknownError else null,
                            )
                        },
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.Photos(),
                name = name?.let {
                    Draft.Name(
                        name = it.name,
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.Name(),
                category = category?.let {
                    Draft.Category(
                        categoryId = it.categoryId,
                        name = it.name,
                        categoryIconUrl = it.categoryIconUrl,
                        categoryBreadcrumbs = it.categoryBreadcrumbs,
                        supportedFormsOfSale = it.supportedFormsOfSale,
                        supportedOfferFormType = it.supportedOfferFormType,
                    )
                } ?: Draft.Category(),
                description = description?.let {
                    // The plain text stored under description is read back into
                    // descriptionPlainText; the HTML form keeps its own field.
                    Draft.Description(
                        descriptionPlainText = it.description,
                        descriptionHtml = it.descriptionHtml,
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.Description(),
                condition = condition?.let {
                    Draft.Condition(
                        condition = it.condition,
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.Condition(),
                parameters = parameters?.let {
                    // Inside this let, the inner mapValues lambda uses the implicit name it for
                    // each range entry, shadowing the outer DraftParameters; each stored Range
                    // becomes Pair(from, to).
                    Draft.Parameters(
                        parametersInput = it.parametersInput.let { parametersInput ->
                            Draft.Parameters.ParametersInput(
                                selected = parametersInput.selected
                                    .mapSetValues { item -> item.toDraft() },
                                modifiedSingleValue = parametersInput.modifiedSingleValue,
                                modifiedRange = parametersInput.modifiedRange
                                    .mapValues { Pair(it.value.from, it.value.to) },
                                parametersNames = parametersInput.parametersNames,
                            )
                        },
                        energyEfficiencyParameter = it.energyEfficiencyParameter
                            ?.let { energyEfficiencyParameter ->
                                Draft.Parameters.EnergyEfficiencyParameter(
                                    id = energyEfficiencyParameter.id,
                                    documentId = energyEfficiencyParameter.documentId,
                                    selected = energyEfficiencyParameter.selected.map { parameterItem ->
                                        Draft.Parameters.ParameterItem(
                                            id = parameterItem.id,
                                            name = parameterItem.name,
                                        )
                                    }.toSet(),
                                )
                            },
                        parametersErrorMessage = it.parametersErrorMessage,
                        parametersErrors = it.parametersErrors,
                    )
                } ?: Draft.Parameters(),
                offerType = offerType?.let {
                    // The stored offerTypeErrorMessage maps back to errorMessage; price, quantity,
                    // delivery options and location rename their error fields the same way below.
                    Draft.OfferType(
                        selectedOfferType = it.selectedOfferType,
                        defaultOfferType = it.defaultOfferType,
                        errorMessage = it.offerTypeErrorMessage,
                    )
                } ?: Draft.OfferType(),
                price = price?.let {
                    Draft.Price(
                        price = it.price,
                        negotiable = it.negotiable,
                        errorMessage = it.priceErrorMessage,
                    )
                } ?: Draft.Price(),
                priceSuggestion = priceSuggestion?.let {
                    // With no stored suggestion, every suggestion field is set to null explicitly
                    // rather than through a default constructor.
                    Draft.PriceSuggestion(
                        suggestedPriceCents = it.suggestedPriceCents,
                        similarOfferIds = it.similarOfferIds,
                        priceRange = it.priceRange,
                        isSuggestionCorrect = it.isSuggestionCorrect,
                    )
                } ?: Draft.PriceSuggestion(
                    suggestedPriceCents = null,
                    similarOfferIds = null,
                    priceRange = null,
                    isSuggestionCorrect = null,
                ),
                quantity = quantity?.let {
                    Draft.Quantity(
                        availableQuantity = it.availableQuantity,
                        soldQuantity = it.soldQuantity,
                        errorMessage = it.quantityErrorMessage,
                    )
                } ?: Draft.Quantity(),
                deliveryOptions = deliveryOptionsV2
                    ?.let {
                        // Read from deliveryOptionsV2, the field toCompact writes, into the domain
                        // field deliveryOptions; options keep their stored order.
                        Draft.DeliveryOptions(
                            modifiedDeliveryOptions = it.modifiedDeliveryOptions
                                .map { modifiedDeliveryOptionData ->
                                    Draft.DeliveryOptions.ModifiedDeliveryOptionData(
                                        deliveryOptionId = modifiedDeliveryOptionData.deliveryOptionId,
                                        parcelGroupId = modifiedDeliveryOptionData.parcelGroupId,
                                        supportedOfferTypes = modifiedDeliveryOptionData.supportedOfferTypes,
                                        currentPrice = modifiedDeliveryOptionData.currentPrice,
                                        selected = modifiedDeliveryOptionData.selected,
                                        title = modifiedDeliveryOptionData.title,
                                    )
                                },
                            errorMessage = it.deliveryOptionsErrorMessage,
                            selectedParcelGroupId = it.selectedParcelGroupId,
                            validationErrors = it.deliveryOptionsValidationErrors,
                        )
                    }
                    ?: Draft.DeliveryOptions(),
                location = location?.let {
                    // Local entries are copied in list order, the same order toCompact wrote them.
                    Draft.Location(
                        id = it.id,
                        address = it.address,
                        localEntries = it.localEntries
                            .map { entry ->
                                Draft.Location.LocationEntry(
                                    id = entry.id,
                                    locationDescription = entry.locationDescription,
                                    sourceDescription = entry.sourceDescription,
                                )
                            },
                        errorMessage = it.locationErrorMessage,
                    )
                } ?: Draft.Location(),
                contact = contact?.let {
                    // The phone and email show types go through the private reverse mapping below;
                    // a null show type stays null.
                    Draft.Contact(
                        phoneNumber = Draft.Contact.PhoneNumber(
                            typedPhoneNumber = it.phoneNumber.typedPhoneNumber,
                            previousPhoneNumber = it.phoneNumber.previousPhoneNumber,
                            showType = it.phoneNumber.showType?.toDraft(),
                            errorMessage = it.phoneNumber.errorMessage,
                        ),
                        email = Draft.Contact.Email(
                            typedUserEmail = it.email.typedUserEmail,
                            previousUserEmail = it.email.previousUserEmail,
                            showType = it.email.showType?.toDraft(),
                            errorMessage = it.email.errorMessage,
                        ),
                        euContactInfo = Draft.Contact.EuContactInfo(
                            name = it.euContactInfo.name,
                            address = it.euContactInfo.address,
                            city = it.euContactInfo.city,
                            zipCode = it.euContactInfo.zipCode,
                            phoneNumber = it.euContactInfo.phoneNumber,
                            email = it.euContactInfo.email,
                        ),
                    )
                } ?: Draft.Contact(),
                promotion = promotion?.let {
                    Draft.Promotion(
                        id = it.id,
                        alreadyBoughtId = it.alreadyBoughtId,
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.Promotion(),
                productId = product?.let {
                    // Decodes the nesting written by toCompact: no product section, or a section
                    // with no wrapper, gives Unselected; a wrapper with a null id gives NoProduct;
                    // anything else gives Selected. For example, a compact holding
                    // DraftProductId(productId = null) loads as NoProduct, not Unselected.
                    when {
                        it.productId == null -> Draft.ProductSelection.Unselected
                        it.productId.productId == null -> Draft.ProductSelection.NoProduct
                        else -> Draft.ProductSelection.Selected(
                            productId = it.productId.productId,
                        )
                    }
                } ?: Draft.ProductSelection.Unselected,
                alreadySelectedPromotion = alreadySelectedPromotion?.let {
                    // Both halves must be present: if the offer type or the promotion is missing,
                    // the inner let gives null and the whole pair falls back to a default
                    // OfferType with a default Promotion, so one stored half is dropped when the
                    // other is absent.
                    it.offerType?.let { offerType ->
                        it.promotion?.let { promotion ->
                            Pair(
                                Draft.OfferType(
                                    selectedOfferType = offerType.selectedOfferType,
                                    defaultOfferType = offerType.defaultOfferType,
                                    errorMessage = offerType.offerTypeErrorMessage,
                                ),
                                Draft.Promotion(
                                    id = promotion.id,
                                    alreadyBoughtId = promotion.alreadyBoughtId,
                                    errorMessage = promotion.errorMessage,
                                ),
                            )
                        }
                    }
                } ?: Pair(
                    Draft.OfferType(),
                    Draft.Promotion(),
                ),
                publicationPackage = publicationPackage?.let {
                    Draft.PublicationPackage(
                        id = it.id,
                        upgrades = it.upgrades,
                        errorMessage = it.errorMessage,
                    )
                } ?: Draft.PublicationPackage(),
                documentsAttachments = documentsAttachments?.let {
                    // A null safetyDocuments list loads as an empty list, while a missing
                    // attachments section uses the domain default.
                    Draft.DocumentsAttachments(
                        safetyDocuments = it.safetyDocuments?.map { document ->
                            Draft.DocumentsAttachments.Document(
                                id = document.id,
                                name = document.name,
                            )
                        } ?: emptyList(),
                    )
                } ?: Draft.DocumentsAttachments(),
                metadata = metadata?.let {
                    // Without stored metadata, productsVisible is set to false explicitly.
                    Draft.Metadata(
                        productsVisible = it.productsVisible,
                    )
                } ?: Draft.Metadata(productsVisible = false),
            )
        }

        // Inverse of the show type mapping above: the two OPTIONAL constants both give Optional,
        // differing only in contactEnabled, so each enum value round-trips to the value it came
        // from. A new enum constant stops compilation until it gets a branch here.
        private fun DraftContact.ShowType.toDraft(): Draft.Contact.ShowType =
            when (this) {
                DraftContact.ShowType.REQUIRED ->
                    Draft.Contact.ShowType.Required
                DraftContact.ShowType.OPTIONAL_CONTACT_ENABLED ->
                    Draft.Contact.ShowType.Optional(contactEnabled = true)
                DraftContact.ShowType.OPTIONAL_CONTACT_DISABLED ->
                    Draft.Contact.ShowType.Optional(contactEnabled = false)
                DraftContact.ShowType.HIDDEN ->
                    Draft.Contact.ShowType.Hidden
            }

        // Converts a stored parameter item to the domain item; passed to mapSetValues when reading
        // the selected parameters in toDraft.
        private fun DraftParameters.Item.toDraft() = Draft.Parameters.ParameterItem(
            id = id,
            name = name,
        )

        // Converts a domain parameter item to the storage item; passed to mapSetValues when
        // writing the selected parameters in toCompact. Both helpers share the name toDraft and
        // are told apart only by their receiver type.
        private fun Draft.Parameters.ParameterItem.toDraft() =
            DraftParameters.Item(
                id = id,
                name = name,
            )
    }
}

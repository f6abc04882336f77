/*
 * Prepares the offer listing form each time the session flow emits, and builds the per-step
 * summary of a draft. For a new offer, it checks user restrictions, picks a welcome screen not yet
 * shown and fetches the form labels for a category. For an edit or sell-similar source, it loads
 * the existing offer, turns it into a Draft and saves that draft. The draft repository is the
 * shared state: fetchFormLabelsAndDraft writes the default offer type into it, and the load path
 * stores the finished draft there rather than returning it. buildSummary maps a Draft back into an
 * OfferFormData request and asks the form repository for summaries of the visited steps.
 */
package draft.dialog

import app.core.flow.SingleUseCase
import app.draft.LocallyFormRepositoryImpl
import app.form.FormDataResponse
import app.form.OfferFormData
import app.form.Parameter
import app.listing.FormSummary
import app.listing.ListingSource
import app.listing.OnboardingResponse
import app.listing.model.OfferParameter
import app.offer2.OfferMapper
import app.listing.effect.EditOfferData
import app.listing.effect.SellOfferData
import app.listing.effect.SellSimilarOfferNonOwnerData
import app.listing.effect.SellSimilarOfferOwnerData
import app.session.SessionRepository
import kotlinx.coroutines.flow.mapLatest
import app.welcome.WelcomeScreenPreferences
import form.FormComponentHost
import form.draft.DraftRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormStep
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import price.fromCents

/**
 * Exposes its five dependencies as public vals; the SingleUseCase base takes Parameters and
 * produces a flow of FormDataResponse through execute.
 */
class FormDataSummaryFetchUseCase(
    val sessionManager: SessionRepository,
    val formRepository: LocallyFormRepositoryImpl,
    val welcomeScreenPreferences: WelcomeScreenPreferences,
    val draftRepository: DraftRepository,
    val formComponentHolder: FormComponentHost,
) : SingleUseCase<FormDataSummaryFetchUseCase.Parameters, FormDataResponse>() {

    /**
     * Both fields are optional. execute gives offerId precedence, uses source only when its
     * sourceId is non-null, and otherwise falls back to the stored draft.
     */
    class Parameters(
        val source: ListingSource? = null,
        val offerId: String? = null,
    )

    /**
     * mapLatest cancels a fetch still running when sessionActive emits again and starts over, so
     * only the newest session state yields a response. The emitted value itself is ignored; every
     * emission simply re-runs the same branch.
     */
    override fun execute(parameters: Parameters): Flow<FormDataResponse> {
        val x = sessionManager.sessionActive

        return x.mapLatest {
            val offerId = parameters.offerId
            // The offerId is handed to fetchData as its categoryId argument, so this branch takes
            // the new-offer path with that id.
            if (offerId != null) {
                fetchData(offerId)
            } else if (parameters.source != null && parameters.source.sourceId != null) {
                loadExistingOfferFormData(parameters.source)
            } else {
                // Falls back to the category of the draft currently held by the repository; a null
                // category id is passed through unchanged.
                fetchData(draftRepository.getDraft().category.id)
            }
        }
    }

    /**
     * Converts the draft with OfferMapper, copies the request with the energy efficiency selection
     * merged into the selected parameters, and sends it with the visited steps to
     * fetchOfferSummary. The returned summaries are repackaged into FormSummary together with the
     * draft's own visited steps.
     */
    suspend fun buildSummary(draft: Draft): FormSummary {
        val summary = OfferMapper.toOfferRequest(draft)
        val srcParams = summary.parametersInput
        // The energy efficiency selection is sent together with the other selected parameters
        val existingEnergy =
            srcParams.energyEfficiencyParameterSelected?.takeIf { it.selected.isNotEmpty() }?.let {
                it.id to it.selected
            }

        // When existingEnergy is null the selected parameters are copied unchanged; otherwise the
        // id-to-selection pair is added with plus.
        val fixedParams = srcParams.copy(
            selected = if (existingEnergy != null) srcParams.selected + existingEnergy else srcParams.selected
        )

        // Every field is taken from summary as it stands; only parametersInput is replaced by
        // fixedParams.
        val fixedSummary = OfferFormData(
            offerId = summary.offerId,
            sourceId = summary.sourceId,
            mainPhotoId = summary.mainPhotoId,
            photoIds = summary.photoIds,
            name = summary.name,
            categoryId = summary.categoryId,
            description = summary.description,
            condition = summary.condition,
            productId = summary.productId,
            parametersInput = fixedParams,
            energyEfficiencyClassDocumentId = summary.energyEfficiencyClassDocumentId,
            energyEfficiencyParameterInput = summary.energyEfficiencyParameterInput,
            locationId = summary.locationId,
            phoneNumber = summary.phoneNumber,
            email = summary.email,
            euContact = summary.euContact,
            price = summary.price,
            priceNegotiable = summary.priceNegotiable,
            deliveryOptions = summary.deliveryOptions,
            quantity = summary.quantity,
            promotionId = summary.promotionId,
            publicationPackageId = summary.publicationPackageId,
            publicationPackageUpgrades = summary.publicationPackageUpgrades,
            offerType = summary.offerType,
            documentsAttachments = summary.documentsAttachments
        )

        // Translates visited steps into the request's step type, in the iteration order of the
        // set. For example, {CATEGORY, PARAMETERS, SUMMARY} becomes [CATEGORY,
        // CONDITION_PARAMETERS]. Because the when has no else branch, adding a FormStepType value
        // requires adding a mapping here.
        val formSteps = draft.visitedSteps.steps.mapNotNull {
            when (it) {
                FormStepType.PHOTO_NAME_DESCRIPTION -> OfferFormStep.PHOTOS_NAME_DESCRIPTION
                FormStepType.CATEGORY -> OfferFormStep.CATEGORY
                FormStepType.PARAMETERS -> OfferFormStep.CONDITION_PARAMETERS
                FormStepType.CONDITIONS_OF_SALE -> OfferFormStep.CONDITIONS_OF_SALE
                FormStepType.ADVERTISEMENT_OPTIONS -> OfferFormStep.ADVERTISEMENT_OPTIONS
                // The summary step has no request counterpart, and mapNotNull drops it.
                FormStepType.SUMMARY -> null
            }
        }

        // The request sent here carries the energy efficiency selection inside parametersInput as
        // well as in energyEfficiencyParameterInput.
        val formSummary = formRepository.fetchOfferSummary(fixedSummary, formSteps)
        // visitedSteps comes from the draft, not from the response, so it still includes SUMMARY
        // when the draft has it.
        return FormSummary(
            automatedOfferAlert = formSummary.automatedOfferAlert,
            visitedSteps = draft.visitedSteps.steps,
            photoSummary = formSummary.photoSummary,
            nameSummary = formSummary.nameSummary,
            descriptionSummary = formSummary.descriptionSummary,
            categorySummary = formSummary.categorySummary,
            conditionSummary = formSummary.conditionSummary,
            parametersSummary = formSummary.parametersSummary,
            offerTypeSummary = formSummary.offerTypeSummary,
            priceSummary = formSummary.priceSummary,
            quantitySummary = formSummary.quantitySummary,
            deliveryOptionsSummary = formSummary.deliveryOptionsSummary,
            locationSummary = formSummary.locationSummary,
            contactSummary = formSummary.contactSummary,
            promotionsSummary = formSummary.promotionsSummary,
            publicationPackageSummary = formSummary.publicationPackageSummary,
        )
    }

    /**
     * Runs the restriction check first, so a restricted user gets UserRestrictedException before
     * the welcome screen or the labels are requested.
     */
    suspend fun fetchData(categoryId: String?): FormDataResponse {

        fetchUserRestrictions()

        // Keeps the welcome screen only if its id differs from the id stored as already shown. A
        // missing stored id is null, which never equals a non-null id, so any welcome screen is
        // returned the first time; a null fetch result yields null.
        var welcomeIntent = formRepository.fetchWelcomeScreenData()?.let {
            // Reads the current preferences snapshot once rather than collecting it.
            val preferences = welcomeScreenPreferences.preferences.value
            val shownWelcomeScreenId =
                preferences.getString("lokalnie_welcome_screen_shown_id", null)
            if (it.id != shownWelcomeScreenId) it else null
        }

        return fetchFormLabelsAndDraft(welcomeIntent, categoryId)
    }

    /**
     * Returns the labels with the given onboarding data attached, and records the category's
     * default offer type in the draft repository as a side effect.
     */
    suspend fun fetchFormLabelsAndDraft(
        onboardingResponse: OnboardingResponse?,
        categoryId: String?,
    ): FormDataResponse {
        val formLabelsResponse = formRepository.fetchFormDataForCategoryId(categoryId)
        // Stored before the response is built, so the draft already carries the default offer type
        // when callers receive the response.
        draftRepository.updateDefaultOfferType(formLabelsResponse.defaultOfferType)

        // Only the four label fields are taken from the repository response; onboardingResponse is
        // passed through as received.
        return FormDataResponse(
            defaultOfferType = formLabelsResponse.defaultOfferType,
            editUnavailableErrorMessage = formLabelsResponse.editUnavailableErrorMessage,
            regulationsMetadata = formLabelsResponse.regulationsMetadata,
            restorationData = formLabelsResponse.restorationData,
            onboardingResponse = onboardingResponse,
        )
    }

    /**
     * A non-null restriction from the repository is thrown as UserRestrictedException; null means
     * the user is not restricted and the method returns normally.
     */
    suspend fun fetchUserRestrictions() {
        formRepository.fetchUserRestrictions()?.let { throw UserRestrictedException(it) }
    }

    /**
     * Fetches the offer data, the labels for the source and the category's parameter definitions,
     * and then builds a Draft for one of three cases. The draft is saved under the edit or
     * sell-similar slot, and the labels response is returned. Exceptions from the fetches or
     * checks leave the repository untouched, because saving is the last step.
     */
    suspend fun loadExistingOfferFormData(source: ListingSource): FormDataResponse {
        // Only the sell-similar path checks user restrictions here; editing an existing offer
        // skips that check. ListingSource.New falls to the else branch and throws.
        val offerFormData: SellOfferData = when (source) {
            is ListingSource.Edit -> formRepository.fetchEditOfferData(source)
            is ListingSource.SellSimilar -> {
                fetchUserRestrictions()
                formRepository.fetchOfferFormSimilarOfferData(source)
            }

            else -> throw IllegalStateException("Shouldn't happen $this")
        }

        // Labels are fetched before the editability check because the error message for a
        // non-editable offer comes from them.
        val formLabelsResponse = formRepository.fetchFormDataForOfferSourceId(source.sourceId)
        // Parameter definitions are used to resolve display names for the offer's parameter values
        // and energy efficiency selections.
        val allParametersData = formRepository.fetchParametersForCategory(offerFormData.category.id)

        // Only EditOfferData has an editable flag; sell-similar data always continues.
        if (offerFormData is EditOfferData && !offerFormData.editable) {
            throw OfferNotEditableException(formLabelsResponse.editUnavailableErrorMessage)
        }

        // Both maps are keyed by delivery option id and are used below to fill supported forms of
        // sale and titles for every loaded delivery option.
        val deliverySupportedFormsOfSale = formLabelsResponse.restorationData.deliverySupportedFormsOfSale
        val deliveryOptionTitles = formLabelsResponse.restorationData.deliveryOptionTitles

        // The when is used as an expression with no else branch, so these three types must cover
        // every SellOfferData the compiler knows of.
        val draft = when (offerFormData) {
            is EditOfferData -> {
                val parameterValues = offerFormData.parameters

                val energyEfficiencyParameter = offerFormData.energyEfficiencyParameter
                // Both id and document id are null when the offer has no energy efficiency
                // parameter.
                val energyEfficiencyId = energyEfficiencyParameter?.parameter?.id
                val documentId = energyEfficiencyParameter?.documentId

                // Selected energy efficiency values, named after the matching choice parameter of the category
                val realParameters = allParametersData.allParameters + allParametersData.energyEfficiencyParameter
                // Yields null when there is no energy efficiency parameter or its selections are
                // null; the draft then stores an empty set.
                val selectionsFromEnergyEfficiencyParam =
                    energyEfficiencyParameter?.let { energyEfficiencyParameter ->
                        val v = energyEfficiencyParameter.parameter?.value
                        // The parameter value is treated as a SelectionValue; its selections list
                        // may be null.
                        val selections = (v as OfferParameter.ParameterValue.SelectionValue).selections
                        // The choice parameter is searched among all category parameters plus the
                        // category's energy efficiency parameter, matching the offer's energy
                        // efficiency parameter id.
                        selections?.map { selection ->
                            val choiceParameter = realParameters
                                .filterIsInstance<Parameter.ChoiceParameter>()
                                .find { it.id == energyEfficiencyParameter.parameter?.id } as Parameter.ChoiceParameter?

                            val name =
                                choiceParameter?.allItems?.find { it.id == selection.id }?.name ?: ""
                            // For example, a selection with id "x" whose matching choice item is
                            // named "Y" becomes ParameterItem(id = "x", name = "Y"); with no
                            // matching item the name is "".
                            Draft.Parameters.ParameterItem(
                                id = selection.id,
                                name = name,
                            )
                        }?.toSet()
                    }

                // The edit draft gets a fresh random id and marks every form step as visited.
                // Every loaded delivery option is marked selected, with an empty title and no
                // supported offer types when the labels lack its id. The promotion's id is also
                // recorded as alreadyBoughtId, both in promotion and in alreadySelectedPromotion.
                Draft(
                    id = UUID.randomUUID().toString(),
                    visitedSteps = Draft.VisitedSteps(FormStepType.steps.toSet()),
                    photos = Draft.Photos(
                        photos = OfferMapper.toOfferParameters(
                            mainPhotoId = offerFormData.mainPhotoId,
                            photos = offerFormData.photos,
                        )
                    ),
                    name = Draft.Name(offerFormData.name),
                    category = OfferMapper.toCategory(offerFormData.category),
                    description = Draft.Description(offerFormData.description),
                    condition = Draft.Condition(offerFormData.condition),
                    parameters = Draft.Parameters(
                        parametersInput = Draft.Parameters.ParametersInput(
                            selected = OfferMapper.selectionValuesToMap(parameterValues),
                            modifiedSingleValue = OfferMapper.singleValuesToMap(parameterValues),
                            modifiedRange = OfferMapper.rangeValuesToMap(parameterValues),
                            parametersNames = OfferMapper.matchParameterNames(parameterValues, allParametersData)
                        ),
                        energyEfficiencyParameter = Draft.Parameters.EnergyEfficiencyParameter(
                            id = energyEfficiencyId,
                            documentId = documentId,
                            selected = selectionsFromEnergyEfficiencyParam ?: setOf(),
                        ),
                    ),
                    offerType = Draft.OfferType(offerFormData.offerType),
                    price = Draft.Price(
                        price = offerFormData.priceCents.fromCents(),
                        negotiable = offerFormData.priceNegotiable
                    ),
                    priceSuggestion = Draft.PriceSuggestion(),
                    quantity = Draft.Quantity(
                        availableQuantity = offerFormData.availableQuantity,
                        soldQuantity = offerFormData.soldQuantity,
                    ),
                    deliveryOptions = Draft.DeliveryOptions(
                        modifiedDeliveryOptions = offerFormData.deliveryOptions.map { loadedOption ->
                            Draft.DeliveryOptions.ModifiedDeliveryOption(
                                deliveryOptionId = loadedOption.id,
                                parcelGroupId = loadedOption.parcelSize,
                                supportedOfferTypes = deliverySupportedFormsOfSale[loadedOption.id] ?: emptySet(),
                                currentPrice = loadedOption.priceCents.fromCents(),
                                selected = true,
                                title = deliveryOptionTitles[loadedOption.id] ?: "",
                            )
                        },
                        selectedParcelGroupId = offerFormData.deliveryOptions.firstNotNullOfOrNull { it.parcelSize },
                    ),
                    location = Draft.Location(
                        id = offerFormData.location.id,
                        address = offerFormData.location.locationDescription,
                    ),
                    contact = OfferMapper.toDraftDetails(offerFormData.contactInfo),
                    productId = offerFormData.productId?.let {
                        // A present product id becomes Selected; null becomes Unselected.
                        Draft.ProductSelection.Selected(it)
                    } ?: Draft.ProductSelection.Unselected,
                    promotion = Draft.Promotion(
                        id = offerFormData.promotionId,
                        alreadyBoughtId = offerFormData.promotionId,
                    ),
                    documentsAttachments = Draft.DocumentsAttachments(
                        safetyDocuments = offerFormData.documentsAttachments?.safetyDocuments?.map {
                            // Each safety document keeps only its id and name; missing attachments
                            // or documents give an empty list.
                            Draft.DocumentsAttachments.Document(
                                id = it.id,
                                name = it.name
                            )
                        }.orEmpty()
                    ),
                    alreadySelectedPromotion = Pair(
                        Draft.OfferType(offerFormData.offerType),
                        Draft.Promotion(
                            id = offerFormData.promotionId,
                            alreadyBoughtId = offerFormData.promotionId,
                        )
                    ),
                    publicationPackage = Draft.PublicationPackage(
                        id = offerFormData.publicationPackage,
                        upgrades = offerFormData.publicationPackageUpgrades
                    ),
                    metadata = Draft.Metadata(),
                    formAction = Draft.FormAction.Edit(
                        offerSlug = offerFormData.formAction.sourceId,
                        offerId = offerFormData.offerId,
                    ),
                )
            }
            is SellSimilarOfferOwnerData -> {
                // Mirrors the edit draft except for four things: quantity, documents and energy
                // efficiency are left at their defaults, the promotion has no alreadyBoughtId, and
                // the form action is SellSimilar without an offer id.
                val parameterValues = offerFormData.parameters
                // The draft id is random here as well, so it never reuses the source offer's id.
                Draft(
                    id = UUID.randomUUID().toString(),
                    visitedSteps = Draft.VisitedSteps(FormStepType.steps.toSet()),
                    photos = Draft.Photos(
                        photos = OfferMapper.toOfferParameters(
                            mainPhotoId = offerFormData.mainPhotoId,
                            photos = offerFormData.photos,
                        )
                    ),
                    name = Draft.Name(offerFormData.name),
                    category = OfferMapper.toCategory(offerFormData.category),
                    description = Draft.Description(offerFormData.description),
                    condition = Draft.Condition(offerFormData.condition),
                    parameters = Draft.Parameters(
                        parametersInput = Draft.Parameters.ParametersInput(
                            selected = OfferMapper.selectionValuesToMap(parameterValues),
                            modifiedSingleValue = OfferMapper.singleValuesToMap(parameterValues),
                            modifiedRange = OfferMapper.rangeValuesToMap(parameterValues),
                            parametersNames = OfferMapper.matchParameterNames(parameterValues, allParametersData)
                        ),
                    ),
                    offerType = Draft.OfferType(offerFormData.offerType),
                    price = Draft.Price(
                        price = offerFormData.priceCents.fromCents(),
                        negotiable = offerFormData.priceNegotiable
                    ),
                    priceSuggestion = Draft.PriceSuggestion(),
                    quantity = Draft.Quantity(),
                    deliveryOptions = Draft.DeliveryOptions(
                        modifiedDeliveryOptions = offerFormData.deliveryOptions.map { loadedOption ->
                            Draft.DeliveryOptions.ModifiedDeliveryOption(
                                deliveryOptionId = loadedOption.id,
                                parcelGroupId = loadedOption.parcelSize,
                                supportedOfferTypes = deliverySupportedFormsOfSale[loadedOption.id] ?: emptySet(),
                                currentPrice = loadedOption.priceCents.fromCents(),
                                selected = true,
                                title = deliveryOptionTitles[loadedOption.id] ?: "",
                            )
                        },
                        selectedParcelGroupId = offerFormData.deliveryOptions.firstNotNullOfOrNull { it.parcelSize },
                    ),
                    location = Draft.Location(
                        id = offerFormData.location.id,
                        address = offerFormData.location.locationDescription,
                    ),
                    contact = OfferMapper.toDraftDetails(offerFormData.contactInfo),
                    productId = offerFormData.productId?.let {
                        Draft.ProductSelection.Selected(it)
                    } ?: Draft.ProductSelection.Unselected,
                    promotion = Draft.Promotion(
                        id = offerFormData.promotionId,
                    ),
                    documentsAttachments = Draft.DocumentsAttachments(),
                    alreadySelectedPromotion = Pair(
                        Draft.OfferType(offerFormData.offerType),
                        Draft.Promotion(id = offerFormData.promotionId)
                    ),
                    publicationPackage = Draft.PublicationPackage(
                        id = offerFormData.publicationPackage,
                        upgrades = offerFormData.publicationPackageUpgrades
                    ),
                    metadata = Draft.Metadata(),
                    formAction = Draft.FormAction.SellSimilar(
                        offerSlug = offerFormData.formAction.sourceId,
                    ),
                )
            }
            is SellSimilarOfferNonOwnerData -> {
                // Keeps only name, category, condition, parameters, offer type, price
                // negotiability and product. Photos, description, price, delivery, location,
                // contact, promotion, documents and publication package all start at their
                // defaults.
                val parameterValues = offerFormData.parameters
                // The price is explicitly null while negotiability is kept from the source offer.
                Draft(
                    id = UUID.randomUUID().toString(),
                    visitedSteps = Draft.VisitedSteps(FormStepType.steps.toSet()),
                    photos = Draft.Photos(),
                    name = Draft.Name(offerFormData.name),
                    category = OfferMapper.toCategory(offerFormData.category),
                    description = Draft.Description(),
                    condition = Draft.Condition(offerFormData.condition),
                    parameters = Draft.Parameters(
                        parametersInput = Draft.Parameters.ParametersInput(
                            selected = OfferMapper.selectionValuesToMap(parameterValues),
                            modifiedSingleValue = OfferMapper.singleValuesToMap(parameterValues),
                            modifiedRange = OfferMapper.rangeValuesToMap(parameterValues),
                            parametersNames = OfferMapper.matchParameterNames(parameterValues, allParametersData)
                        ),
                    ),
                    offerType = Draft.OfferType(offerFormData.offerType),
                    price = Draft.Price(
                        price = null,
                        negotiable = offerFormData.priceNegotiable
                    ),
                    priceSuggestion = Draft.PriceSuggestion(),
                    quantity = Draft.Quantity(),
                    deliveryOptions = Draft.DeliveryOptions(),
                    location = Draft.Location(),
                    contact = Draft.Contact(),
                    productId = offerFormData.productId?.let {
                        Draft.ProductSelection.Selected(it)
                    } ?: Draft.ProductSelection.Unselected,
                    promotion = Draft.Promotion(),
                    documentsAttachments = Draft.DocumentsAttachments(),
                    alreadySelectedPromotion = Pair(
                        Draft.OfferType(offerFormData.offerType),
                        Draft.Promotion()
                    ),
                    publicationPackage = Draft.PublicationPackage(),
                    metadata = Draft.Metadata(),
                    formAction = Draft.FormAction.SellSimilar(
                        offerSlug = offerFormData.formAction.sourceId,
                    ),
                )
            }
        }
        // The draft reaches the form only through the repository, which is filled according to the
        // source type. The New branch repeats the earlier rejection, because the first when has
        // already thrown for any source other than Edit or SellSimilar.
        when (source) {
            is ListingSource.Edit -> draftRepository.saveEditDraft(draft)
            is ListingSource.SellSimilar -> draftRepository.saveSellSimilarDraft(draft)
            is ListingSource.New -> throw IllegalStateException("Shouldn't happen $this")
        }

        // Returns the labels fetched for the source, not the built draft.
        return formLabelsResponse
    }
}

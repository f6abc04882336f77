/*
 * Reads the sell form's server data and maps it to the form's models: the category tree, each
 * step's parameters and metadata, the offer being edited or copied, summaries and price summaries,
 * restrictions and welcome pages. It can also end an offer. Most public methods run one GraphQL
 * query or mutation through apolloClientHolder's client; fetchParametersMetadata runs two in
 * sequence. Shared private mappers do the per-field work: toParameter for parameter definitions,
 * toOfferParameter for saved values, toCategory2 for categories, toData for text snippets and
 * toDeliveryOption for delivery options. Unions are resolved by checking each member in a fixed
 * order, and no state is kept between calls.
 */
package app.draft

import app.form.Parameter
import app.form.ParametersForCategoryResponse
import app.form.RelatedParameters
import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesMetadata
import app.form.subcategories.Subcategory
import app.graphql.client.ApolloClientHolder
import app.ui.mapper.ChatThreadMapper
import app.graphql.adapters3.Parameter as ParameterFragment
import app.categories.Category
import app.graphql.adapters3.CategoryItem
import app.form.FormDataResponse
import app.form.EnergyEfficiencyClassMetadata
import app.form.SuggestedCategoriesLimit
import app.graphql2.NameDescriptionMetadataQuery
import form.namedescription.NameDescriptionResponse
import app.graphql2.BaseCategoriesQuery
import app.form.OfferFormData
import app.graphql2.PriceSummaryQuery
import app.listing.PriceSummaryResponse
import app.form.Regulation
import app.graphql2.FormLabelsQuery
import app.graphql2.LocationMapLabelsQuery
import app.location.MapMetadataResponse
import app.graphql2.OfferFormRelatedParametersQuery
import app.graphql2.UserRestrictionsQuery
import app.graphql2.WelcomeScreenQuery
import app.listing.OnboardingPage
import app.listing.OnboardingResponse
import app.listing.SellerRestriction
import app.graphql2.SubCategoriesMetadataQuery
import app.graphql2.SubcategoriesQuery
import app.graphql2.ZenreRixParametersQuery
import apollo3.unwrap
import com.apollographql.apollo3.api.Optional
import form.draft.DraftStore
import form.draft.FormRepository
import android.graphics.Color
import app.conditions.DraraRixResponse
import app.conditions.LocationEntry
import app.conditions.NearbyPickupPoint
import app.conditions.PriceSuggestion
import app.conditions.SimilarOffer
import app.graphql.adapters3.DeliveryOption2
import app.graphql2.DraraRixQuery
import app.graphql2.NearbyPickupPointsQuery
import app.graphql2.PhotosMetadataQuery
import app.graphql2.SyvoZaQuery
import app.graphql2.EndOfferMutation
import app.conditions.SyncResult
import advertisement.options.SyvoZaServerData
import app.graphql.adapters3.DescriptionsMetadata
import photos.PhotosResponse
import app.schema.PriceSuggestionInput
import pl.ixdavia.android.lokalnie.data.networking.model.type.DescriptionSize
import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData
import pl.ixdavia.android.lokalnie.form.common.domain.model.toDraft
import price.fromCents
import app.graphql2.ParametersMetadataQuery
import app.graphql.adapters3.SavedParameter
import app.listing.model.OfferParameter
import app.schema.OfferFormProductsInput
import offer.parameters.ConditionEntry
import offer.parameters.OfferProduct
import offer.parameters.ParametersResponse
import analytics.EnergyEfficiencyParameter
import app.graphql2.OfferDataQuery
import app.graphql2.OfferFormSimilarOfferDataQuery
import app.graphql2.OfferSummaryQuery
import app.listing.FieldValue
import app.listing.ListingSource
import app.listing.SummaryResponse
import app.listing.effect.EditOfferData
import app.listing.effect.SellOfferData
import app.listing.effect.SellSimilarOfferNonOwnerData
import app.listing.effect.SellSimilarOfferOwnerData
import app.listing.model.Category2
import app.listing.model.DocumentAttachment
import app.listing.model.DocumentsAttachments
import app.listing.model.Location2
import app.listing.model.Photo
import app.listing.model.DeliveryOption2 as OfferDeliveryOption
import pl.ixdavia.android.lokalnie.data.networking.model.type.ErrorType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormStep

/**
 * The sell form's server-side store: each fetch is one query of the backend's GraphQL API through
 * the app's Apollo client. The category's parameters go through [parameterMapper] (the app's mapper, whose
 * validations carry their messages and text lengths); a store made without it maps them with bare limits.
 */
class LocallyFormRepositoryImpl(
    private val apolloClientHolder: ApolloClientHolder,
    private val parameterMapper: ChatThreadMapper? = null,
) : DraftStore, FormRepository {

    /**
     * One level of the category tree. The path is the caller's: the query only knows the parent.
     */
    override suspend fun fetchSubcategories(subCategoryId: String): SubcategoriesData {
        // Only the parent id is sent. Each child's breadcrumbs come back unjoined and are
        // flattened below.
        val data = apolloClientHolder.apolloClient.query(SubcategoriesQuery(parentId = subCategoryId)).execute().unwrap()
        // Breadcrumbs ["Home", "Garden"] join to "Home > Garden". Forms of sale become a set of
        // raw enum values, so duplicates collapse.
        return SubcategoriesData(
            subcategories = data.subcategories.map { it.categoryItem }.map { item ->
                Subcategory(
                    id = item.id.toString(),
                    name = item.name,
                    iconUrl = item.iconUrl,
                    breadcrumbs = item.breadcrumbs.joinToString(separator = " > "),
                    hasSubcategories = item.hasSubcategories,
                    supportedFormsOfSale = item.supportedFormsOfSale.map { it.rawValue }.toSet(),
                    supportedOfferFormType = item.supportedOfferFormType,
                    isHidden = item.isHidden,
                )
            },
        )
    }

    /**
     * Passing null asks for the form-wide metadata, with no category.
     */
    override suspend fun fetchSubcategoriesMetadata(categoryId: String?): SubcategoriesMetadata {
        // Optional.Absent leaves the variable out of the request rather than sending null. This is
        // the same mapping Optional.presentIfNotNull gives in the other methods.
        val query = SubCategoriesMetadataQuery(categoryId = categoryId?.let { Optional.Present(it) } ?: Optional.Absent)
        val metadata = apolloClientHolder.apolloClient.query(query).execute().unwrap().offerFormMetadata
        return with(metadata) {
            // Only the eight alert and data-loss texts are copied. The alert fields are renamed to
            // the model's shorter names.
            SubcategoriesMetadata(
                unsupportedCategoryAlertAbortActionTitle = unsupportedLokalnieCategoryAlertAbortActionTitle,
                unsupportedCategoryAlertMessage = unsupportedLokalnieCategoryAlertMessage,
                unsupportedCategoryAlertRedirectActionTitle = unsupportedLokalnieCategoryAlertRedirectActionTitle,
                unsupportedCategoryAlertTitle = unsupportedLokalnieCategoryAlertTitle,
                unsupportedCategoryRedirectUrl = unsupportedLokalnieCategoryRedirectUrl,
                categoryChangeDataLossAlertMessage = categoryChangeDataLossAlertMessage,
                categoryChangeDataLossAlertAbortActionTitle = categoryChangeDataLossAlertAbortActionTitle,
                categoryChangeDataLossAlertConfirmActionTitle = categoryChangeDataLossAlertConfirmActionTitle,
            )
        }
    }

    /**
     * The parameters of a category for the parameters step, with its energy efficiency class
     * parameter when the category has one.
     */
    suspend fun fetchParametersForCategory(categoryId: String): ParametersForCategoryResponse {
        // One query returns both the category's parameters and its energy efficiency class
        // metadata.
        val data = apolloClientHolder.apolloClient.query(ZenreRixParametersQuery(categoryId)).execute().unwrap()
        // Fragments toParameter can't map are dropped from allParameters. The energy class is kept
        // only when it maps to a choice parameter. A missing metadata block, or one that maps to a
        // value parameter, gives null through the safe cast.
        return ParametersForCategoryResponse(
            allParameters = data.offerFormParameters.mapNotNull { it.parameter.toParameter() },
            energyEfficiencyParameter = data.offerFormEnergyEfficiencyClassMetadata?.parameter
                ?.parameter?.toParameter() as? Parameter.ChoiceParameter,
        )
    }

    /**
     * The parameters step's data: its titles, default condition, the conditions, the products suggested for the offer's title
     * and the category's parameters (fetchParametersForCategory).
     */
    override suspend fun fetchParametersMetadata(categoryId: String, offerTitle: String): ParametersResponse {
        // The offer's title goes into the products input, scoped to the same category, and the
        // products suggested for it come back in offerFormProducts.
        val query = ParametersMetadataQuery(categoryId, OfferFormProductsInput(categoryId = categoryId, name = offerTitle))
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        // This is a second query, run after the first one finishes. An exception from either one
        // propagates out of this method.
        val parameters = fetchParametersForCategory(categoryId)
        // Null product parameter entries, and entries without a saved parameter, are dropped, as
        // are null condition entries. The energy class, when present, is wrapped in
        // EnergyEfficiencyClassMetadata.
        return ParametersResponse(
            conditionDefault = data.offerFormMetadata.conditionDefault,
            conditionFieldTitle = data.offerFormMetadata.conditionFieldTitle,
            offerProducts = data.offerFormProducts.map { product ->
                OfferProduct(product.id.toString(), product.title, product.photoUrl, product.parameters.mapNotNull { it?.savedParameter?.toOfferParameter() })
            },
            parametersFieldTitle = data.offerFormMetadata.parametersFieldTitle,
            conditions = data.conditionsMetadata.filterNotNull().map { ConditionEntry(it.condition, it.title, it.description) },
            allParameters = parameters.allParameters,
            parameterSectionAlertBannerText = data.offerFormMetadata.parameterSectionAlertBannerText,
            safetyDocumentUploadEnabled = data.offerFormMetadata.safetyConditionsDocumentsUpload,
            energyEfficiencyClassParameter = parameters.energyEfficiencyParameter?.let { EnergyEfficiencyClassMetadata(it) },
        )
    }

    /** A product's saved value: a text, a range or the chosen options (labels matched to ids by position). */
    private fun SavedParameter.toOfferParameter(): OfferParameter {
        // Each of these reads one member of the saved value union; a member that doesn't match is
        // null.
        val text = value.onSavedParameterValueText
        val range = value.onSavedParameterValueTextRange
        val selections = value.onSavedParameterValueSelections
        return OfferParameter(
            id.toString(), name,
            when {
                // The members are tried in order: text, then selections, then range. The first
                // non-null one wins, and a value matching none gives a parameter with a null
                // value.
                text != null -> OfferParameter.ParameterValue.SingleValue(text.text)
                // Ids and labels pair by index. Selections ["7", "8", "9"] with labels ["Red",
                // "Blue"] give Selection("9", null) for the third, because getOrNull covers a
                // shorter label list. Extra labels are ignored.
                selections != null -> OfferParameter.ParameterValue.SelectionValue(
                    selections.selections.mapIndexed { i, id -> OfferParameter.ParameterValue.SelectionValue.Selection(id, selections.labels.getOrNull(i)) }
                )
                // Start and end are passed as they come, with no check of their order.
                range != null -> OfferParameter.ParameterValue.RangeValue(range.textRangeStart, range.textRangeEnd)
                else -> null
            },
        )
    }

    /**
     * Loads the parameters revealed by choosing optionId in the parameter parameterId.
     */
    override suspend fun fetchRelatedParameter(parameterId: String, optionId: String): RelatedParameters {
        val query = OfferFormRelatedParametersQuery(optionId = optionId, parameterId = parameterId)
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        // The master ids repeat the arguments, which ties the returned parameters to the choice
        // that revealed them. Fragments that can't be mapped are dropped.
        return RelatedParameters(
            masterParameterId = parameterId,
            masterParameterOptionId = optionId,
            parameters = data.offerFormRelatedParameters.mapNotNull { it.parameter.toParameter() },
        )
    }

    /**
     * A dictionary parameter is a choice (multi or single), the number and text parameters are
     * values (a range when the parameter asks for one).
     */
    private fun ParameterFragment.toParameter(): Parameter? {
        // When a mapper is given it decides alone. Its result, null included, is returned, and the
        // branches below never run.
        parameterMapper?.let { return it.mapChatItem(this) }
        // Without a mapper, the fragment union is tried in order: dictionary, float, integer,
        // string. The first member present wins, and a fragment matching none gives null.
        onDictionaryParameter?.let { p ->
            val items = p.options.map { Parameter.ChoiceParameter.ChoiceItem(it.id.toString(), it.value, it.hasRelatedParameter) }
            // A missing list gives an empty one. Null entries are dropped and the rest are kept as
            // raw enum values.
            val dueTo = p.requiredDueToOfferCondition.orEmpty().mapNotNull { it?.rawValue }
            // isMultiselect alone picks MultiChoice over SingleChoice. Both get the same id, name,
            // unit, items, required flag and conditions.
            return if (p.isMultiselect) {
                Parameter.ChoiceParameter.MultiChoice(p.id.toString(), p.name, p.unit, items, p.required, dueTo)
            } else {
                Parameter.ChoiceParameter.SingleChoice(p.id.toString(), p.name, p.unit, items, p.required, dueTo)
            }
        }
        // The minimum and maximum go into the validation together with the required flag. The last
        // three validation fields stay null.
        onFloatParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(p.minimumValue, p.maximumValue, p.required, null, null, null)
            // The float precision travels in the value type, not in the validation.
            val type = Parameter.ValueParameter.ValueType.NumberDecimalType(p.floatPrecision)
            return valueParameter(p.id.toString(), p.name, type, p.unit, p.required, validation, p.isRange)
        }
        // Built like the float branch, but with IntegerType, which carries no precision.
        onIntegerParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(p.minimumValue, p.maximumValue, p.required, null, null, null)
            return valueParameter(p.id.toString(), p.name, Parameter.ValueParameter.ValueType.IntegerType, p.unit, p.required, validation, p.isRange)
        }
        // Text parameters get no minimum or maximum. They are never ranges, whatever the backend
        // sends.
        onStringParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(null, null, p.required, null, null, null)
            return valueParameter(p.id.toString(), p.name, Parameter.ValueParameter.ValueType.TextType, p.unit, p.required, validation, false)
        }
        // Reached for a fragment kind none of the branches handles. Callers using mapNotNull drop
        // it.
        return null
    }

    /**
     * isRange alone picks Range over SingleValue. Every other argument passes through unchanged.
     */
    private fun valueParameter(
        id: String,
        name: String,
        type: Parameter.ValueParameter.ValueType,
        unit: String?,
        required: Boolean,
        validation: Parameter.ValueParameter.Validation,
        isRange: Boolean,
    ): Parameter = if (isRange) {
        Parameter.ValueParameter.Range(id, name, type, unit, required, validation)
    } else {
        Parameter.ValueParameter.SingleValue(id, name, type, unit, required, validation)
    }

    /**
     * The offer being edited as its seller saved it (the backend answers for the viewer's own offers only). Its energy
     * efficiency class comes apart from the other parameters: its first saved value, with the information card as its
     * document; a class with no saved value is none.
     */
    suspend fun fetchEditOfferData(source: ListingSource.Edit): EditOfferData {
        // The source id is always sent as Present. The offer data field is read with no null
        // check.
        val offer = apolloClientHolder.apolloClient.query(OfferDataQuery(Optional.Present(source.sourceId))).execute().unwrap().offerFormOfferData
        // Ids become strings throughout, while nullable ids (product, promotion, publication
        // package) stay null rather than becoming "null". The contact info includes the EU contact
        // info when the offer has one; the similar-offer paths pass null there.
        return EditOfferData(
            formAction = source,
            offerId = offer.offerId.toString(),
            editable = offer.editable,
            name = offer.name,
            photos = offer.photos.map { Photo(it.id.toString(), it.imageUrl) },
            category = with(offer.category) { Category2(id.toString(), name, iconUrl, breadcrumbs, supportedFormsOfSale.map { it.rawValue }.toSet(), supportedOfferFormType) },
            contactInfo = offer.contactInfo.contactInfo.toDraft(offer.euContactInfo?.euContactInfo),
            condition = offer.condition,
            location = Location2(offer.location.id.toString(), offer.location.locationDescription),
            mainPhotoId = offer.mainPhotoId.toString(),
            priceNegotiable = offer.priceNegotiable,
            priceCents = offer.priceCents,
            soldQuantity = offer.soldQuantity,
            availableQuantity = offer.availableQuantity,
            productId = offer.productId?.toString(),
            parameters = offer.parameters.map { it.savedParameter.toOfferParameter() },
            energyEfficiencyParameter = offer.energyEfficiencyClass?.let { energy ->
                energy.parameters.orEmpty().firstNotNullOfOrNull { it?.savedParameter }?.let {
                    // The first non-null saved value wins: [null, A, B] gives A. The document id
                    // is the information card's, or null when the class has no card.
                    EnergyEfficiencyParameter(it.toOfferParameter(), energy.informationCard?.id?.toString())
                }
            },
            deliveryOptions = offer.deliveryOptions.map { OfferDeliveryOption(it.id.toString(), it.priceCents, it.parcelSize) },
            offerType = offer.type.rawValue,
            description = offer.description,
            promotionId = offer.promotionId?.toString(),
            publicationPackage = offer.publicationPackage?.id?.toString(),
            publicationPackageUpgrades = offer.publicationPackage?.upgrades,
            documentsAttachments = DocumentsAttachments(offer.safetyConditionsDocuments.map { DocumentAttachment(it.id.toString(), it.name) }),
        )
    }

    /**
     * The offer a similar one is put up from: all of it when it is the viewer's own, only what describes the item (name,
     * category, condition, parameters, form of sale) when it is another seller's.
     */
    suspend fun fetchOfferFormSimilarOfferData(source: ListingSource.SellSimilar): SellOfferData {
        // The answer is a union over owner and non-owner data, and the owner member is tried
        // first.
        val data = apolloClientHolder.apolloClient.query(OfferFormSimilarOfferDataQuery(Optional.Present(source.sourceId))).execute().unwrap()
            .offerFormSimilarOfferData
        // Owner data fills the whole form: photos, price, location, delivery, promotion, package
        // and quantity. A missing main photo id becomes an empty string, the contact info is built
        // without EU contact info, and null package upgrades are dropped.
        data.onOfferFormOwnerSimilarOfferData?.let { offer ->
            return SellSimilarOfferOwnerData(
                formAction = source,
                category = offer.category.categoryItem.toCategory2(),
                contactInfo = offer.contactInfo.contactInfo.toDraft(null),
                condition = offer.condition,
                name = offer.name,
                photos = offer.photos.map { Photo(it.photo.id.toString(), it.photo.imageUrl) },
                mainPhotoId = offer.mainPhotoId?.toString().orEmpty(),
                parameters = offer.parameters.map { it.savedParameter.toOfferParameter() },
                priceNegotiable = offer.priceNegotiable,
                offerType = offer.type.rawValue,
                location = Location2(offer.location.id.toString(), offer.location.locationDescription),
                deliveryOptions = offer.deliveryOptions.map { OfferDeliveryOption(it.id.toString(), it.priceCents, it.parcelSize) },
                description = offer.description,
                promotionId = offer.promotionId?.toString(),
                productId = offer.productId?.toString(),
                priceCents = offer.priceCents,
                publicationPackage = offer.publicationPackage?.id?.toString(),
                publicationPackageUpgrades = offer.publicationPackage?.upgrades?.filterNotNull(),
                quantity = offer.quantity,
            )
        }
        // When neither member is present, error throws an IllegalStateException naming the type,
        // instead of returning partial data.
        val offer = data.onOfferFormNonOwnerSimilarOfferData ?: error("Unhandled similar offer data type ${data.__typename}")
        // Another seller's offer gives only what describes the item. Photos, price, location,
        // delivery and contact info are not set from it.
        return SellSimilarOfferNonOwnerData(
            category = offer.category.categoryItem.toCategory2(),
            formAction = source,
            condition = offer.condition,
            name = offer.name,
            parameters = offer.parameters.map { it.savedParameter.toOfferParameter() },
            productId = offer.productId?.toString(),
            priceNegotiable = offer.priceNegotiable,
            offerType = offer.type.rawValue,
        )
    }

    /**
     * Builds the same fields as toCategory, but the breadcrumbs are passed unjoined and the forms
     * of sale become a plain set.
     */
    private fun CategoryItem.toCategory2() =
        Category2(id.toString(), name, iconUrl, breadcrumbs, supportedFormsOfSale.map { it.rawValue }.toSet(), supportedOfferFormType)

    /**
     * The backend's summary of each step of the offer as it stands: a value, the step's error or its placeholder. Named
     * values show their value, lists their (name, value) pairs. The steps sent are the caller's; so are the visited
     * steps of the result, which the caller sets.
     */
    suspend fun fetchOfferSummary(offer: OfferFormData, steps: List<OfferFormStep>): SummaryResponse {
        // The offer is sent as its request data together with the steps to summarise.
        val s = apolloClientHolder.apolloClient.query(OfferSummaryQuery(offer.toRequestData(), steps)).execute().unwrap().offerFormSummary
        // A single (name, value) becomes a MultipleValue of one pair, so single and list summaries
        // share one shape.
        fun named(name: String, value: String) = FieldValue.MultipleValue(listOf(FieldValue.MultipleValue.KeyValue(name, value)))
        // Keeps the entries in order. An empty list gives an empty MultipleValue, not a
        // placeholder.
        fun pairs(entries: List<Pair<String, String>>) = FieldValue.MultipleValue(entries.map { FieldValue.MultipleValue.KeyValue(it.first, it.second) })
        // The priority is value, then error, then placeholder. A null value with error "Add
        // photos" gives Error("Add photos"), and all three null give Placeholder("").
        fun field(value: FieldValue?, error: String?, placeholder: String?): FieldValue =
            value ?: error?.let { FieldValue.Error(it) } ?: FieldValue.Placeholder(placeholder.orEmpty())
        // The alert counts as an error only when its type equals ERROR; any other type gives
        // false. visitedSteps always starts empty here.
        return SummaryResponse(
            automatedOfferAlert = s.automatedOfferAlert?.let { SummaryResponse.AutomatedOfferAlert(it.message, it.type == ErrorType.ERROR) },
            visitedSteps = emptySet(),
            photoSummary = with(s.photosSummary) {
                // Photos become (id, url) items in the order received.
                field(
                    onOfferFormSummaryPhotos?.let { p -> FieldValue.Photo(p.photos.map { FieldValue.Photo.PhotoItem(it.id.toString(), it.imageUrl) }) },
                    onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder,
                )
            },
            nameSummary = with(s.nameSummary) {
                // Name and description (below) become single values.
                field(onOfferFormSummaryName?.let { FieldValue.SingleValue(it.name) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            descriptionSummary = with(s.descriptionSummary) {
                field(onOfferFormSummaryDescription?.let { FieldValue.SingleValue(it.description) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            categorySummary = with(s.categorySummary) {
                // The category keeps its id, icon, breadcrumbs and name. A category member with no
                // category falls through to the error or the placeholder.
                field(
                    onOfferFormSummaryCategory?.category?.let { FieldValue.Category(it.id.toString(), it.iconUrl, it.breadcrumbs, it.name) },
                    onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder,
                )
            },
            conditionSummary = s.conditionSummary?.run {
                // Sections read with ?.run are optional: a missing section gives a null summary.
                // The sections read with `with` always yield a FieldValue.
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            parametersSummary = with(s.parametersSummary) {
                // Each parameter becomes a (name, value) pair in the backend's order.
                field(onOfferFormSummaryParameters?.let { p -> pairs(p.parameters.map { it.name to it.value }) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            offerTypeSummary = s.offerTypeSummary?.run {
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            priceSummary = with(s.priceSummary) {
                // The price is shown as the backend's name and value strings; no cents conversion
                // happens here.
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            quantitySummary = s.quantitySummary?.run {
                // Quantity, delivery, promotion and the conditions above are optional and use the
                // same named-value shape.
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            deliveryOptionsSummary = s.deliveryOptionsSummary?.run {
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            locationSummary = with(s.locationSummary) {
                // Location and contact are required sections, so they always give a value, an
                // error or a placeholder.
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            contactSummary = with(s.contactInfoSummary) {
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            promotionsSummary = s.promotionSummary?.run {
                field(onOfferFormSummaryNamedValue?.let { named(it.name, it.value) }, onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder)
            },
            publicationPackageSummary = s.publicationPackageSummary?.run {
                // Package entries become (name, value) pairs, like the parameters.
                field(
                    onOfferFormSummaryPublicationPackage?.let { p -> pairs(p.publicationPackage.map { it.name to it.value }) },
                    onOfferFormSummaryError?.error, onOfferFormSummaryPlaceholder?.placeholder,
                )
            },
        )
    }

    /**
     * The restriction that keeps the user from creating an offer, or null when there is none.
     * A restriction of a kind the app doesn't know falls back to its title, message and button.
     */
    suspend fun fetchUserRestrictions(): SellerRestriction? {
        // When the response has no restriction, null is returned straight away.
        val restriction = apolloClientHolder.apolloClient.query(UserRestrictionsQuery()).execute().unwrap()
            .createOfferRestriction ?: return null
        // Each restriction kind is checked in a fixed order and the first one present returns.
        // Metadata matching none of them falls through to the fallback below.
        with(restriction.metadata) {
            // The agreement restriction carries separate contact links for buyers and sellers.
            onRestrictionAllegroAgreement?.let { return SellerRestriction.AllegroAgreement(it.contactForBuyersUrl, it.contactForSellersUrl) }
            onRestrictionInactiveAccount?.let { return SellerRestriction.InactiveAccount(it.accountActivationUrl, it.accountActivationInfoUrl) }
            onRestrictionOutsideEuropeanUnion?.let { return SellerRestriction.OutsideEuropeanUnion(it.possibilityOfSellingInfoUrl) }
            // A selling block carries the arrears payment link, its info link and the account
            // limitation info link.
            onRestrictionSellingBlocked?.let {
                return SellerRestriction.SellingBlocked(it.payOffArrearsUrl, it.payOffArrearsInfoUrl, it.limitationOfAccountFunctionalityInfoUrl)
            }
            onRestrictionB2cBlockedSell?.let { return SellerRestriction.RestrictionB2cBlockedSell(it.allegroCreateOfferPageUrl) }
        }
        // The fallback's button is optional; without one, the restriction has no action.
        return SellerRestriction.Fallback(
            title = restriction.title,
            description = restriction.message,
            action = restriction.button?.let { SellerRestriction.Action(it.title, it.url) },
        )
    }

    /** The welcome (onboarding) pages of the form, or null when the backend has none. */
    suspend fun fetchWelcomeScreenData(): OnboardingResponse? {
        // Missing welcome data gives null.
        val data = apolloClientHolder.apolloClient.query(WelcomeScreenQuery()).execute().unwrap().welcomeScreenData
            ?: return null
        // Pages keep the server's order, and the id becomes a string.
        return OnboardingResponse(data.id.toString(), data.pages.map { OnboardingPage(it.title, it.description) })
    }

    /**
     * Form labels for a category; a null id sends no category.
     */
    suspend fun fetchFormDataForCategoryId(categoryId: String?): FormDataResponse =
        fetchFormLabels(FormLabelsQuery(categoryId = Optional.presentIfNotNull(categoryId)))

    /**
     * Form labels for an offer's source id; a null id sends none. Both entry points go through
     * fetchFormLabels, and only the query's variable differs.
     */
    suspend fun fetchFormDataForOfferSourceId(sourceId: String?): FormDataResponse =
        fetchFormLabels(FormLabelsQuery(sourceId = Optional.presentIfNotNull(sourceId)))

    /**
     * The form labels as app.welcome.OfferDetailMapper reads them: the default offer type, the
     * regulations, (condition, title) pairs, (offer type, title, description) triples and, keyed by
     * delivery option id over all sections, the option titles and the offer types each supports.
     */
    private suspend fun fetchFormLabels(query: FormLabelsQuery): FormDataResponse {
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        val metadata = data.offerFormMetadata
        // Options are flattened over all sections, so the maps below are keyed across sections.
        val options = data.deliveryOptionsData.deliveryOptionsSections.flatMap { it.deliveryOptions }
        // associate keeps the last option for a repeated id. If two sections both list id 5, the
        // later section's title and offer types win. Each option's offer types become a HashSet of
        // raw values.
        return FormDataResponse(
            defaultOfferType = metadata.offerTypeDefault.rawValue,
            editUnavailableErrorMessage = metadata.editUnavailableErrorMessage,
            regulationsMetadata = metadata.regulationsMetadata.map { Regulation(it.text, it.link) },
            restorationData = FormDataResponse.RestorationData(
                conditions = data.conditionsMetadata.map { it.condition to it.title },
                offerTypes = data.formsOfSaleData.formsOfSale.map { Triple(it.type.rawValue, it.title, it.notSupportedDescription) },
                deliveryOptionTitles = options.associate { it.id.toString() to it.title },
                deliverySupportedFormsOfSale = options.associate { option -> option.id.toString() to option.allowedOfferTypes.map { it.rawValue }.toHashSet() },
            ),
        )
    }

    /** The title of the location map of the draft's category. */
    suspend fun fetchLocationMapMetadata(categoryId: String?): MapMetadataResponse? {
        // A null category id sends no category.
        val query = LocationMapLabelsQuery(categoryId = Optional.presentIfNotNull(categoryId))
        // Only the map title is read from the metadata.
        return MapMetadataResponse(apolloClientHolder.apolloClient.query(query).execute().unwrap().offerFormMetadata.locationMapTitle)
    }

    /**
     * The costs of publishing the offer as it stands: total, title, description and one entry per
     * summary item (a price or a text); items of other kinds are left out.
     */
    suspend fun fetchPriceSummary(offer: OfferFormData): PriceSummaryResponse {
        // The offer goes out as request data, the same as in fetchOfferSummary.
        val summary = apolloClientHolder.apolloClient.query(PriceSummaryQuery(offer.toRequestData())).execute().unwrap()
            .offerFormPriceSummary
        // Each item is tried as a price first, then as text, and other kinds drop out through
        // mapNotNull. The total stays in cents.
        return PriceSummaryResponse(
            PriceSummaryResponse.PriceSummary(
                summaryTitle = summary.summaryTitle,
                summaryDescription = summary.androidSummaryDescription,
                summaryPriceCents = summary.summaryPriceCents,
                summaryEntries = summary.summaryItems.mapNotNull { item ->
                    item.onSummaryPriceItem?.let { PriceSummaryResponse.PriceDetail.Price(it.description, it.priceCents) }
                        ?: item.onSummaryTextItem?.let { PriceSummaryResponse.PriceDetail.Text(it.description, it.text) }
                },
            ),
        )
    }

    /**
     * The top level of the category tree, read as app.welcome.OfferEntityMapper reads a category
     * item: breadcrumbs joined with " > ", the forms of sale as their raw values.
     */
    suspend fun fetchCategories(): List<Category> =
        apolloClientHolder.apolloClient.query(BaseCategoriesQuery()).execute().unwrap().rootCategories.map { it.categoryItem.toCategory() }

    /** The labels and length limits of the name step, for the draft's category or the offer it comes from. */
    suspend fun fetchNameDescriptionMetadata(categoryId: String?, sourceId: String?): NameDescriptionResponse {
        // Both ids are optional and are sent only when non-null.
        val query = NameDescriptionMetadataQuery(Optional.presentIfNotNull(categoryId), Optional.presentIfNotNull(sourceId))
        return with(apolloClientHolder.apolloClient.query(query).execute().unwrap().offerFormMetadata) {
            // The minimum and maximum lengths are wrapped in SuggestedCategoriesLimitValue, and
            // the error messages come from the backend.
            NameDescriptionResponse(
                defaultOfferType = offerTypeDefault.rawValue,
                nameFieldTitle = nameFieldTitle,
                nameFieldMaxLength = SuggestedCategoriesLimit.SuggestedCategoriesLimitValue(nameFieldMaxLength),
                nameFieldMinLength = SuggestedCategoriesLimit.SuggestedCategoriesLimitValue(nameFieldMinLength),
                nameFieldMinLengthErrorMessage = nameFieldMinLengthNotReachedErrorMessage,
                nameFieldMaxLengthErrorMessage = nameFieldMaxLengthExceededErrorMessage,
                nameFieldHint = nameFieldHint,
            )
        }
    }

    /**
     * The conditions-of-sale step's data for the offer as it stands: forms of sale (the default one
     * selected), price suggestion, location suggestions, delivery options and the contact shown.
     * Prices of the suggestion are converted from cents.
     */
    suspend fun fetchDraraRix(offerSlug: String?, offer: OfferFormData): DraraRixResponse {
        // Built once and reused for the condition, description and parameters of the price
        // suggestion input.
        val request = offer.toRequestData()
        // The category id goes out twice: as an optional variable, and inside the price input,
        // where null becomes "". A null offer name likewise becomes an empty title.
        val query = DraraRixQuery(
            categoryId = Optional.presentIfNotNull(offer.categoryId),
            sourceId = Optional.presentIfNotNull(offerSlug),
            priceSuggestionInput = PriceSuggestionInput(
                categoryId = offer.categoryId.orEmpty(),
                conditionV2 = request.condition,
                description = request.description,
                parameters = request.parameters,
                title = offer.name.orEmpty(),
            ),
        )
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        // The default offer type read here decides which form of sale is selected.
        val metadata = data.offerFormMetadata
        // Forms of sale are visible unless the backend hides them. Only those whose type equals
        // the default are selected. Missing location suggestions give an empty list.
        return DraraRixResponse(
            offerTypesVisible = !data.formsOfSaleData.hidden,
            offerTypes = data.formsOfSaleData.formsOfSale.map { it.toOfferType(it.type == metadata.offerTypeDefault) },
            priceSuggestion = data.priceSuggestion?.let { suggestion ->
                PriceSuggestion(
                    suggestion.suggestedPriceCents.fromCents(),
                    suggestion.items.map { SimilarOffer(it.offerAllegroId, it.photoUrl, it.title, it.priceCents.fromCents(), it.conditionV2.title) },
                )
            },
            locationEntries = data.locationSuggestions.orEmpty().map { LocationEntry(it.id.toString(), it.locationDescription, it.sourceDescription) },
            deliveryParcelGroups = data.offerFormDeliveryOptions.parcelTypeGroups.map { group ->
                DraraRixResponse.DeliveryParcelGroup(
                    contentDescription = group.contentDescription,
                    id = group.id,
                    imageUrl = group.imageUrl,
                    parcelTypes = group.parcelTypes.map {
                        // Width, height and depth come from the parcel dimensions, and the maximum
                        // weight and minimum height from the parcel type itself.
                        DraraRixResponse.DeliveryParcelType(
                            id = it.id,
                            carrierId = it.carrierId,
                            carrierImageUrl = it.carrierImageUrl,
                            deliveryOption = it.deliveryOption.deliveryOption.toDeliveryOption(),
                            parcelDimensions = DraraRixResponse.ParcelDimensions(
                                it.parcelDimensions.width, it.parcelDimensions.height, it.parcelDimensions.depth, it.parcelMaxWeight, it.parcelMinHeight,
                            ),
                        )
                    },
                    selectedByDefault = group.selectedByDefault,
                    smallImageUrl = group.smallImageUrl,
                    title = group.title,
                )
            },
            nonFacilitatedDeliveryOptions = data.offerFormDeliveryOptions.nonFacilitatedDeliveryOptions.map { it.deliveryOption.toDeliveryOption() },
            locationFieldTitle = metadata.locationFieldTitle,
            isUserB2C = metadata.isUserB2c,
            contactInfo = metadata.contactInfo.contactInfo.toDraft(null),
        )
    }

    /**
     * Every form of sale built here is marked supported. Its not-supported text is still passed
     * along as plain text.
     */
    private fun DraraRixQuery.FormsOfSale.toOfferType(selected: Boolean) = DraraRixResponse.OfferType(
        id = type.rawValue,
        title = title,
        iconUrl = iconUrl,
        description = descriptionV2.mapNotNull { d ->
            d.onNameAndValue?.let { DraraRixResponse.OfferType.OfferTypeDescription.NameAndValue(it.name, it.value) }
                ?: d.onTextAndOptionalImage?.let { DraraRixResponse.OfferType.OfferTypeDescription.TextAndOptionalImage(it.text, it.imageUrl) }
        },
        badge = badge?.badge?.let { DraraRixResponse.Badge(it.title, Color.rgb(it.backgroundColor.r, it.backgroundColor.g, it.backgroundColor.b)) },
        selected = selected,
        supported = true,
        priceMetadata = with(priceMetadata) {
            // Price limits stay in cents, and their error messages are copied unchanged.
            DraraRixResponse.OfferType.PriceMetadata(priceHintFieldLabel, maxPriceCents, minPriceCents, maxPriceExceededErrorMessage, minPriceInsufficientErrorMessage)
        },
        quantityVisible = quantityMetadata?.hidden == false,
        quantityMetadata = quantityMetadata?.let {
            // quantityVisible, set just above, is true only when the metadata exists and hidden is
            // false. Null metadata gives false.
            DraraRixResponse.OfferType.QuantityMetadata(it.hidden, it.maxNumberOfItemsAllowed, it.minNumberOfItemsAllowed, it.quantityExceededErrorMessage, it.quantityInsufficientErrorMessage)
        },
        negotiationsMetadata = negotiationsMetadata?.let { DraraRixResponse.OfferType.NegotiationsMetadata(it.availabilityHint, it.maxQuantity) },
        notSupportedDescription = DraraRixResponse.OfferType.OfferTypeDescription.PlainText(notSupportedDescription),
    )

    /**
     * Used for both parcel types and non-facilitated options. A null smart delivery price becomes
     * 0 and missing description snippets an empty list.
     */
    private fun DeliveryOption2.toDeliveryOption() = DraraRixResponse.DeliveryOption(
        id = id.toString(),
        supportedOfferTypes = allowedOfferTypes.map { it.rawValue }.toSet(),
        title = title,
        suggestedPriceCents = suggestedPriceCents,
        maxPriceCents = maxPriceCents,
        canBeChanged = canEditPrice,
        maxPriceExceededErrorMessage = maxPriceExceededErrorMessage,
        descriptionsMetadata = descriptionsMetadata.orEmpty().map { it.descriptionsMetadata.toData() },
        isSmartSupported = smartSupported,
        isSmartAllowed = smartAllowed,
        smartDeliveryPriceCents = smartDeliveryPriceCents ?: 0,
    )

    /** The pickup points near a location: the delivery option each belongs to and its distance. */
    suspend fun getNearbyPickupPoints(locationId: String): List<NearbyPickupPoint> =
        apolloClientHolder.apolloClient.query(NearbyPickupPointsQuery(locationId)).execute().unwrap().nearbyPickupPoints.map {
            // Only the delivery option id and the distance are kept. onNearbyPickupPoint is read
            // with no null check.
            NearbyPickupPoint(it.onNearbyPickupPoint.deliveryOptionId.toString(), it.onNearbyPickupPoint.distance)
        }

    /**
     * Loads the photo step's labels and limits for a category or offer slug; null ids are left
     * out.
     */
    override suspend fun fetchPhotosMetadata(categoryId: String?, offerSlug: String?): PhotosResponse {
        val query = PhotosMetadataQuery(Optional.presentIfNotNull(categoryId), Optional.presentIfNotNull(offerSlug))
        return with(apolloClientHolder.apolloClient.query(query).execute().unwrap().offerFormMetadata) {
            // A null subtitle becomes empty. The maximum count, resolution and Android compression
            // factor pass through unchanged.
            PhotosResponse(
                photoTitle = photoSectionTitle,
                photoSubtitle = photoSectionSubtitle.orEmpty(),
                maxPhotos = photoFieldMaxCount,
                photoResolution = photoResolution,
                photoQuality = photoCompressionFactorAndroid,
                mainPhotoBadgeTitle = photoFieldMainPhotoBadgeTitle,
                labels = PhotosResponse.Labels(
                    sourceGallery = androidPhotoSourceGallery,
                    sourceCamera = androidPhotoSourceCamera,
                    sourceCancelAction = androidPhotoSourceCancelAction,
                    actionRetryTitle = photoFieldRetryActionTitle,
                    actionCancelTitle = photoFieldCancelActionTitle,
                    actionEditTitle = photoFieldEditActionTitle,
                    actionRemoveTitle = photoFieldRemoveActionTitle,
                    actionSetAsMainTitle = photoFieldSetMainPhotoActionTitle,
                    errorPhotoUpload = photoSectionErrorMessage,
                ),
            )
        }
    }

    /**
     * Converts one text snippet. Its color becomes an opaque colour int through Color.rgb, so
     * r=255, g=0, b=0 gives 0xFFFF0000. A missing color stays null.
     */
    private fun DescriptionsMetadata.toData() = DescriptionsMetadataData(
        isBold = isBold,
        link = link,
        text = text,
        size = when (size) {
            // LARGE and MEDIUM map across, and any other size gives null.
            DescriptionSize.LARGE -> DescriptionsMetadataData.Size.LARGE
            DescriptionSize.MEDIUM -> DescriptionsMetadataData.Size.MEDIUM
            else -> null
        },
        color = color?.let { Color.rgb(it.r, it.g, it.b) },
    )

    /**
     * The advertisement options step: the promotions of each form of sale (with their terms) and the
     * publication packages with their upgrades, for the draft's category or the offer it edits.
     */
    suspend fun fetchSyvoZa(categoryId: String?, offerSlug: String?): SyvoZaServerData {
        val query = SyvoZaQuery(Optional.presentIfNotNull(categoryId), Optional.presentIfNotNull(offerSlug))
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        // The package data is read once and used for the publication packages section below.
        val packages = data.publicationPackagesData
        // Promotions are grouped per form of sale, keyed by its raw type. Null description entries
        // are dropped, and missing terms stay null rather than becoming an empty list.
        return SyvoZaServerData(
            offerTypePromotions = data.formsOfSaleData.formsOfSale.map { form ->
                SyvoZaServerData.OfferTypePromotions(
                    id = form.type.rawValue,
                    hidden = form.promotionsData.hidden,
                    promotions = form.promotionsData.promotions.map {
                        // Titles and descriptions are read from the V2 fields, and prices stay in
                        // cents.
                        SyvoZaServerData.Promotion(
                            id = it.id.toString(),
                            title = it.titleV2,
                            iconUrl = it.iconUrl,
                            summaryTitle = it.summaryTitle,
                            activeToDescription = it.activeToDescription,
                            description = it.descriptionV2.filterNotNull().map { d -> d.descriptionsMetadata.toData() },
                            highlight = it.highlight,
                            priceCents = it.priceCents,
                            previousPriceCents = it.previousPriceCents,
                        )
                    },
                    promotionsDescriptionsTermsMetadata = form.promotionsData.descriptionsMetadata?.let { d ->
                        SyvoZaServerData.PromotionsDescriptionTermsMetadata(d.terms?.filterNotNull()?.map { it.descriptionsMetadata.toData() })
                    },
                )
            },
            publicationPackagesData = SyvoZaServerData.PublicationPackagesData(
                publicationPackagesVisible = !packages.hidden,
                defaultPublicationPackageId = packages.defaultPublicationPackage?.toString(),
                publicationPackages = packages.publicationPackagesV2.orEmpty().filterNotNull().map { p ->
                    SyvoZaServerData.PublicationPackage(
                        id = p.id.toString(),
                        title = p.title,
                        iconUrl = p.iconUrl,
                        highlight = p.highlight,
                        disabled = p.disabled,
                        descriptionsMetadata = p.descriptionsMetadata?.filterNotNull()?.map { it.descriptionsMetadata.toData() },
                        durationDescription = p.durationDescription,
                        priceCents = p.priceCents,
                        previousPriceCents = p.previousPriceCents,
                        packagesUpgrades = p.packageUpgrades?.filterNotNull()?.map { u ->
                            SyvoZaServerData.PublicationPackage.PackageUpgrade(
                                type = u.type,
                                title = u.title,
                                upgradePriceCents = u.upgradePriceCents,
                                descriptionsMetadata = u.descriptionsMetadata.filterNotNull().map { it.descriptionsMetadata.toData() },
                                editable = u.editable,
                                enabledByDefault = u.enabledByDefault,
                            )
                        },
                    )
                },
            ),
            categoryId = data.offerFormMetadata.publicationPackageFieldSubtitle,
        )
    }

    /** Ends the offer being edited (the advertisement step's finish): Success, or the server's reason it can't end. */
    suspend fun finishOffer(offerId: String): SyncResult {
        // The result is a union over success and unavailable.
        val result = apolloClientHolder.apolloClient.mutation(EndOfferMutation(offerId = offerId)).execute().unwrap().endOffer
        // Success is checked first.
        if (result.onEndOfferSuccess != null) return SyncResult.Success
        // When neither member is present, error throws an IllegalStateException containing the
        // result's text.
        val unavailable = result.onEndOfferUnavailable ?: error("Unhandled end offer type $result")
        // The server's message is returned as an error result, not thrown.
        return SyncResult.Error(unavailable.errorMessage)
    }
}

/** A category item as the top level and the suggestions read it (fetchCategories, ResolveCategoryParametersUseCase). */
internal fun CategoryItem.toCategory() = Category(
    id = id.toString(),
    name = name,
    iconUrl = iconUrl,
    breadcrumbs = breadcrumbs.joinToString(separator = " > "),
    hasSubcategories = hasSubcategories,
    supportedFormsOfSale = supportedFormsOfSale.map { it.rawValue }.toHashSet(),
    supportedOfferFormType = supportedOfferFormType,
    isHidden = isHidden,
)

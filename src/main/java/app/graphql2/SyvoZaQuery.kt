/*
 * Defines an Apollo GraphQL query that fetches offer form metadata, forms of sale with their
 * promotions, and publication packages for one category and source. SyvoZaQuery supplies the query
 * text, a hash id, the variables and a compiled root field whose selections come from
 * OfferFormsSelections. OfferFormDataAdapter2 turns the response into the nested Data classes
 * declared here. Every description list in the response reuses one shared fragment, which is
 * parsed into DescriptionsMetadataFields. The typealiases at the end give the adapter-facing names
 * for some of these models.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.OfferFormDataAdapter2
import app.graphql.adapters3.DescriptionsMetadata as DescriptionsMetadataFields
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.schema.QueryType
import app.graphql.selections.OfferFormsSelections

/**
 * Both variables default to Optional.Absent, so a query built with no arguments sends no variables
 * at all rather than explicit nulls.
 */
data class SyvoZaQuery(
    val categoryId: Optional<Any?> = Optional.Absent,
    val sourceId: Optional<String?> = Optional.Absent,
) : Query<SyvoZaQuery.Data> {
    /**
     * The root field is named "data" and typed as QueryType, with its selection tree coming from
     * OfferFormsSelections instead of being built here.
     */
    override fun rootField(): CompiledField = run {
        val selections = OfferFormsSelections.offerFormsRootSelections
        CompiledField.Builder("data", QueryType.type).selections(selections).build()
    }

    /**
     * The false argument is the buffered flag of Apollo's ObjectAdapter, so the response is read
     * in one pass without buffering.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OfferFormDataAdapter2, false)

    /**
     * A fixed hash identifies this query text and can be sent in place of the full document when
     * persisted queries are used, so it has to keep matching the document below.
     */
    override fun id(): String =
        "1d7fe2fdf90ce916a1de90efba0bd68921353a612637094e0a1c31d43a788539"

    /**
     * Kotlin would read a bare dollar sign as a template, so ${'$'} emits a literal dollar and the
     * server sees $categoryId and $sourceId. Both variables go to each of the three root fields.
     * The DescriptionsMetadata fragment is declared once at the end and spread into every
     * description list.
     */
    override fun document(): String =
        "query SyvoZa(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { offerFormMetadata(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { publicationPackageFieldSubtitle } formsOfSaleData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { formsOfSale { type promotionsData { hidden promotions { id title titleV2 iconUrl summaryTitle highlight descriptionV2 { __typename ...DescriptionsMetadata } priceCents previousPriceCents activeToDescription description } descriptionsMetadata { terms { __typename ...DescriptionsMetadata } } } } } publicationPackagesData(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { hidden defaultPublicationPackage publicationPackagesV2 { id title iconUrl highlight descriptionsMetadata { __typename ...DescriptionsMetadata } disabled durationDescription packageUpgrades { descriptionsMetadata { __typename ...DescriptionsMetadata } summaryTitle title editable enabledByDefault upgradePriceCents type } previousPriceCents priceCents summaryTitle } publicationPackagesV2 { id title iconUrl highlight descriptionsMetadata { __typename ...DescriptionsMetadata } disabled durationDescription packageUpgrades { descriptionsMetadata { __typename ...DescriptionsMetadata } summaryTitle title editable enabledByDefault upgradePriceCents type } previousPriceCents priceCents summaryTitle } } }  fragment DescriptionsMetadata on Description { isBold link text size color { r g b } }"

    override fun name(): String = "SyvoZa"

    /**
     * Only Present values are written: Absent leaves the key out, while Present(null) writes an
     * explicit null. For example, SyvoZaQuery(sourceId = Optional.Present("x")) writes only
     * sourceId, with the value "x". The present() adapters unwrap the Optional before writing.
     * categoryId goes through NullableAnyAdapter because its BinaryId scalar is typed as Any here.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (categoryId is Optional.Present) {
            writer.name("categoryId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, categoryId)
        }
        if (sourceId is Optional.Present) {
            writer.name("sourceId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, sourceId)
        }
    }

    /**
     * All three root results are non-null, so the parsed Data always holds each section.
     */
    data class Data(
        val offerFormMetadata: OfferFormMetadata,
        val formsOfSaleData: FormsOfSaleData,
        val publicationPackagesData: PublicationPackagesData,
    ) : Query.Data

    data class OfferFormMetadata(
        val publicationPackageFieldSubtitle: String,
    )

    data class FormsOfSaleData(
        val formsOfSale: List<FormsOfSale>,
    )

    data class FormsOfSale(
        val type: OfferType,
        val promotionsData: PromotionsData,
    )

    data class PromotionsData(
        val hidden: Boolean,
        val promotions: List<Promotion>,
        val descriptionsMetadata: DescriptionsMetadata?,
    )

    data class Promotion(
        val id: Any,
        val title: String,
        val titleV2: String,
        val iconUrl: String?,
        val summaryTitle: String,
        val highlight: String?,
        val descriptionV2: List<DescriptionV2?>,
        val priceCents: Int?,
        val previousPriceCents: Int?,
        val activeToDescription: String?,
        val description: String?,
    )

    data class DescriptionV2(
        val __typename: String,
        val descriptionsMetadata: DescriptionsMetadataFields,
    )

    /**
     * This nested type shares its name with the fragment model, so the fragment is imported under
     * the DescriptionsMetadataFields alias to keep the two apart. Both the terms list and its
     * items may be null.
     */
    data class DescriptionsMetadata(
        val terms: List<Term?>?,
    )

    data class Term(
        val __typename: String,
        val descriptionsMetadata: DescriptionsMetadataFields,
    )

    /**
     * The package list and each of its entries may be null, while the hidden flag is always
     * present.
     */
    data class PublicationPackagesData(
        val hidden: Boolean,
        val defaultPublicationPackage: Any?,
        val publicationPackagesV2: List<PublicationPackagesV2?>?,
    )

    data class PublicationPackagesV2(
        val id: Any,
        val title: String,
        val iconUrl: String?,
        val highlight: String?,
        val descriptionsMetadata: List<DescriptionsMetadatum?>?,
        val disabled: Boolean,
        val durationDescription: String,
        val packageUpgrades: List<PackageUpgrade?>?,
        val previousPriceCents: Int?,
        val priceCents: Int,
        val summaryTitle: String,
    )

    data class DescriptionsMetadatum(
        val __typename: String,
        val descriptionsMetadata: DescriptionsMetadataFields,
    )

    /**
     * Unlike the package-level list, this descriptionsMetadata list is non-null, though its
     * entries may still be null.
     */
    data class PackageUpgrade(
        val descriptionsMetadata: List<DescriptionsMetadatum1?>,
        val summaryTitle: String,
        val title: String,
        val editable: Boolean,
        val enabledByDefault: Boolean,
        val upgradePriceCents: Int?,
        val type: String,
    )

    /**
     * This type has the same fields as DescriptionsMetadatum but stays a separate type, so upgrade
     * descriptions and package descriptions keep distinct names in the adapters.
     */
    data class DescriptionsMetadatum1(
        val __typename: String,
        val descriptionsMetadata: DescriptionsMetadataFields,
    )

    // Adapters name this model ResultWithFragment.
    typealias ResultWithFragment = Term

    // Adapters name this model DescriptionTerm.
    typealias DescriptionTerm = Term

    // Adapters name this model PublicationPackageDescription.
    typealias PublicationPackageDescription = DescriptionsMetadatum

    // Adapters name this model PackageUpgradeDescription.
    typealias PackageUpgradeDescription = DescriptionsMetadatum1

    // Adapters name this model PromotionDescription.
    typealias PromotionDescription = DescriptionV2
}

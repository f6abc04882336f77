/*
 * Describes a GraphQL query for an Apollo Kotlin client that loads texts and one limit for the
 * offer form, optionally scoped to a category. serializeVariables writes categoryId only when one
 * was given. The adapter from adapter() turns the response into Data, and rootField() hands Apollo
 * the selection tree from OfferFormMetadataQuery. The fields listed in the document, those
 * selections and OfferFormMetadata have to stay in step, since each describes the same response.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.OfferFormMetadataAdapter
import app.graphql.selections.OfferFormMetadataQuery
import app.schema.QueryType

data class CategoryMetadataQuery(
    val categoryId: Optional<Any?> = Optional.Absent,
) : Query<CategoryMetadataQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // An absent category is left out of the variables entirely.
        if (categoryId is Optional.Present) {
            writer.name("categoryId")
            // present() unwraps the Optional.Present before NullableAnyAdapter writes the inner
            // value, so a wrapped null is written as JSON null.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
        }
    }

    /**
     * Reading the response into Data is delegated to OfferFormMetadataAdapter, wrapped by obj().
     */
    override fun adapter(): Adapter<Data> = OfferFormMetadataAdapter.obj()

    override fun rootField(): CompiledField {
        val queryType: ObjectType = QueryType.type
        return CompiledField.Builder(
            name = "data",
            type = queryType,
        )
            .selections(selections = OfferFormMetadataQuery.offerFormMetadataFields)
            .build()
    }

    /**
     * offerFormMetadata is declared non-null, so every result carries the full set of form texts.
     */
    data class Data(
        val offerFormMetadata: OfferFormMetadata,
    ) : Query.Data

    /**
     * categoryFieldSuggestedCategoriesMaxReturned is the only numeric field, and every other field
     * is a non-null String. The order of the fields matches the order of the selection in the
     * document.
     */
    data class OfferFormMetadata(
        val categoryFieldSuggestedCategoriesTitle: String,
        val androidCategoryFieldAllCategories: String,
        val categoryFieldSuggestedCategoriesMaxReturned: Int,
        val unsupportedLokalnieCategoryAlertAbortActionTitle: String,
        val unsupportedLokalnieCategoryAlertMessage: String,
        val unsupportedLokalnieCategoryAlertRedirectActionTitle: String,
        val unsupportedLokalnieCategoryAlertTitle: String,
        val unsupportedLokalnieCategoryRedirectUrl: String,
        val categoryChangeDataLossAlertMessage: String,
        val categoryChangeDataLossAlertAbortActionTitle: String,
        val categoryChangeDataLossAlertConfirmActionTitle: String
    )

    companion object {
        /**
         * The identifier that id() returns for this document, so it must change together with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "2c013643be90ae2fecf397708186bf6efff8f97a21523faadaaafb64226233f5"
        const val OPERATION_NAME: String = "CategoryMetadata"
        /**
         * A single field with no fragments, taking the optional categoryId as its only argument.
         */
        const val OPERATION_DOCUMENT: String = "query CategoryMetadata(\$categoryId: BinaryId) { offerFormMetadata(categoryId: \$categoryId) { categoryFieldSuggestedCategoriesTitle androidCategoryFieldAllCategories categoryFieldSuggestedCategoriesMaxReturned unsupportedLokalnieCategoryAlertAbortActionTitle unsupportedLokalnieCategoryAlertMessage unsupportedLokalnieCategoryAlertRedirectActionTitle unsupportedLokalnieCategoryAlertTitle unsupportedLokalnieCategoryRedirectUrl categoryChangeDataLossAlertMessage categoryChangeDataLossAlertAbortActionTitle categoryChangeDataLossAlertConfirmActionTitle } }"
    }
}

/*
 * Builds a query that reads eight string fields of offerFormMetadata, optionally for a given
 * category id. categoryId is an Apollo Optional: Absent leaves the variable out of the request,
 * while Present writes it even when its value is null. As this is a data class, equals and
 * hashCode come from categoryId, so two queries match only when their variable states match. The
 * response goes through OfferFormMetadataAdapter2, imported under a local alias, into Data and
 * OfferFormMetadata.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters2.OfferFormMetadataAdapter2 as SubCategoriesMetadataDataAdapter
import app.schema.QueryType
import app.graphql.selections.UnsupportedCategoryAlertFields

data class SubCategoriesMetadataQuery(
    val categoryId: Optional<Any?> = Optional.Absent // BinaryId
) : Query<SubCategoriesMetadataQuery.Data> {

    // Root "data" field carrying the query's selection set
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(UnsupportedCategoryAlertFields.offerFormMetadata).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SubCategoriesMetadataDataAdapter, false)

    override fun id(): String = "212539134659df948d62c9ca34e180253c85a9e6ced70952820e44ef7fe2ff04"

    override fun document(): String = "query SubCategoriesMetadata(\$categoryId: BinaryId) { offerFormMetadata(categoryId: \$categoryId) { unsupportedLokalnieCategoryAlertAbortActionTitle unsupportedLokalnieCategoryAlertMessage unsupportedLokalnieCategoryAlertRedirectActionTitle unsupportedLokalnieCategoryAlertTitle unsupportedLokalnieCategoryRedirectUrl categoryChangeDataLossAlertMessage categoryChangeDataLossAlertAbortActionTitle categoryChangeDataLossAlertConfirmActionTitle } }"

    // Writes the variables; categoryId only when it is present
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Absent writes nothing, so the variable counts as not supplied. Present(null) still
        // writes categoryId as a JSON null. For example, SubCategoriesMetadataQuery() sends {}
        // while SubCategoriesMetadataQuery(Optional.Present(null)) sends {"categoryId": null}.
        if (categoryId is Optional.Present) {
            writer.name("categoryId")
            // present() wraps the nullable adapter so that it unwraps the Optional.Present and
            // writes the inner value, which may be null.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
        }
    }

    override fun name(): String = "SubCategoriesMetadata"

    data class Data(
        val offerFormMetadata: OfferFormMetadata
    ) : Query.Data

    /**
     * All eight fields are declared as non-null Strings, so this model cannot hold a response in
     * which any of them is null.
     */
    data class OfferFormMetadata(
        val unsupportedLokalnieCategoryAlertAbortActionTitle: String,
        val unsupportedLokalnieCategoryAlertMessage: String,
        val unsupportedLokalnieCategoryAlertRedirectActionTitle: String,
        val unsupportedLokalnieCategoryAlertTitle: String,
        val unsupportedLokalnieCategoryRedirectUrl: String,
        val categoryChangeDataLossAlertMessage: String,
        val categoryChangeDataLossAlertAbortActionTitle: String,
        val categoryChangeDataLossAlertConfirmActionTitle: String,
    )
}

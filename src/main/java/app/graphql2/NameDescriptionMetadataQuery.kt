/*
 * Describes a GraphQL query that fetches name-field settings for an offer form: the default offer
 * type, the field title, minimum and maximum lengths with their error messages, and a hint. The
 * Apollo runtime calls serializeVariables to write the two optional variables, sends document() or
 * id(), and turns the response into Data through adapter(). rootField() gives the same selection
 * tree for use by the normalized cache.
 */
package app.graphql2

import app.graphql.adapters2.OfferFormMetadataAdapter4 as OfferFormMetadataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.schema.QueryType
import app.graphql.selections.OfferFormSelections

data class NameDescriptionMetadataQuery(
    val categoryId: Optional<Any?> = Optional.Absent,
    val sourceId: Optional<String?> = Optional.Absent,
) : Query<NameDescriptionMetadataQuery.Data> {
    /**
     * The root field is named "data" and typed as the schema's query type. Its selections must
     * match the fields in document(), or cached and parsed results will disagree.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = QueryType.type,
        ).selections(selections = OfferFormSelections.offerFormMetadataSelections)
            .build()

    /**
     * Passing false means the response object is read straight from the JSON stream without first
     * being buffered into a map.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(OfferFormMetadataAdapter, false)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // An Absent variable is left out of the JSON entirely. A Present(null) variable is written
        // as an explicit null, so the server can tell "not given" apart from "null".
        if (categoryId is Optional.Present) {
            writer.name("categoryId")
            // BinaryId has no custom scalar mapping here, so the value is written with the generic
            // any-value adapter.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
        }
        if (sourceId is Optional.Present) {
            writer.name("sourceId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, sourceId)
        }
    }

    data class Data(
        val offerFormMetadata: OfferFormMetadata,
    ) : Query.Data

    /**
     * Every field is non-null, matching the plain scalar selections in document(). A response
     * missing any of them cannot be parsed into this class.
     */
    data class OfferFormMetadata(
        val offerTypeDefault: OfferType,
        val nameFieldTitle: String,
        val nameFieldMaxLength: Int,
        val nameFieldMaxLengthExceededErrorMessage: String,
        val nameFieldMinLength: Int,
        val nameFieldMinLengthNotReachedErrorMessage: String,
        val nameFieldHint: String,
    )

    override fun id(): String = "5ebd3a054815c3ccd8cb1ce56ed92213856b261aad25095ed543fb3ef063df33"
    override fun document(): String = "query NameDescriptionMetadata(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { offerFormMetadata(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { offerTypeDefault nameFieldTitle nameFieldMaxLength nameFieldMaxLengthExceededErrorMessage nameFieldMinLength nameFieldMinLengthNotReachedErrorMessage nameFieldHint } }"
    override fun name(): String = "NameDescriptionMetadata"
}

/*
 * Declares a GraphQL query for the photo section of an offer form, returning its titles, error
 * text, action labels, maximum photo count, resolution and compression factor. Both variables are
 * Optional and default to Absent. serializeVariables writes only the variables marked Present, so
 * an omitted variable is left out of the request, while Present(null) sends an explicit null. The
 * adapter parses the response into Data, and rootField supplies the compiled selections for the
 * same fields.
 */
package app.graphql2

import app.graphql.adapters2.OfferFormMetadataAdapter6
import app.graphql.selections.OfferPhotoSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class PhotosMetadataQuery(
    val categoryId: Optional<Any?> = Optional.Absent,
    val sourceId: Optional<String?> = Optional.Absent,
) : Query<PhotosMetadataQuery.Data> {
    override fun name(): String = "PhotosMetadata"

    /**
     * Both variables are declared nullable in the operation, so the query is valid with neither
     * one sent.
     */
    override fun document(): String = """query PhotosMetadata(${'$'}categoryId: BinaryId, ${'$'}sourceId: String) { offerFormMetadata(categoryId: ${'$'}categoryId, sourceId: ${'$'}sourceId) { photoSectionTitle photoSectionSubtitle photoFieldMaxCount photoResolution photoCompressionFactorAndroid photoSectionErrorMessage photoFieldRetryActionTitle photoFieldCancelActionTitle photoFieldEditActionTitle photoFieldRemoveActionTitle photoFieldSetMainPhotoActionTitle photoFieldMainPhotoBadgeTitle androidPhotoSourceGallery androidPhotoSourceCamera androidPhotoSourceCancelAction } }""".trimIndent()

    // Absent variables are left out of the request.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // For example, PhotosMetadataQuery(sourceId = Optional.Present("x")) writes only sourceId,
        // and categoryId is skipped.
        if (categoryId is Optional.Present) {
            writer.name("categoryId")
            // present() unwraps the Optional.Present value before writing it, and the nullable
            // adapter lets that value be null.
            NullableAnyAdapter.present().toJson(writer, customScalarAdapters, categoryId)
        }
        if (sourceId is Optional.Present) {
            writer.name("sourceId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, sourceId)
        }
    }

    override fun adapter(): Adapter<Data> = OfferFormMetadataAdapter6.obj()

    override fun id(): String = "a79dadd7bd1e8c26183dbe51298662883259c59e6eda1a504f36259740ec0415"

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(selections = OfferPhotoSelections.offerFormPhotoSelections)
        .build()

    /**
     * Non-null, so the server is expected to return metadata even when both variables are absent.
     */
    data class Data(
        val offerFormMetadata: OfferFormMetadata,
    ) : Query.Data

    /**
     * The fields follow the selection set in the document. Only photoSectionSubtitle is nullable,
     * and the three numeric settings come back as Int.
     */
    data class OfferFormMetadata(
        val photoSectionTitle: String,
        val photoSectionSubtitle: String?,
        val photoFieldMaxCount: Int,
        val photoResolution: Int,
        val photoCompressionFactorAndroid: Int,
        val photoSectionErrorMessage: String,
        val photoFieldRetryActionTitle: String,
        val photoFieldCancelActionTitle: String,
        val photoFieldEditActionTitle: String,
        val photoFieldRemoveActionTitle: String,
        val photoFieldSetMainPhotoActionTitle: String,
        val photoFieldMainPhotoBadgeTitle: String,
        val androidPhotoSourceGallery: String,
        val androidPhotoSourceCamera: String,
        val androidPhotoSourceCancelAction: String,
    )
}

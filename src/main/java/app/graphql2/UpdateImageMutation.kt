/*
 * Sends one crop update for a stored photo: the two constructor values are written as raw JSON
 * through AnyAdapter, and UpdatePhotoAdapter reads the photo's id and originalUrl back into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UpdatePhotoAdapter
import app.schema.MutationRootType
import app.graphql.selections.UpdatePhotoFields

/**
 * ops and photoId are typed Any because their GraphQL types, CropOptionsString and BinaryId, are
 * custom scalars with no Kotlin mapping here. Both are declared required (!), so neither may be
 * null.
 */
data class UpdateImageMutation(
    val ops: Any,
    val photoId: Any,
) : Mutation<UpdateImageMutation.Data> {
    // Root field of the operation with its selections
    override fun rootField(): CompiledField {
        val type = MutationRootType.type
        return CompiledField.Builder("data", type).selections(UpdatePhotoFields.updatePhotoFields).build()
    }

    // Adapter that reads the response data
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(UpdatePhotoAdapter, false)

    // Operation id
    override fun id(): String =
        "a150869bd7bf0e086ad5809dc96341f42390a45907f248cbeb1e00b6b49f79e1"

    // Operation document
    override fun document(): String =
        "mutation UpdateImage(\$ops: CropOptionsString!, \$photoId: BinaryId!) { updatePhoto(cropOpts: \$ops, photoId: \$photoId) { id originalUrl } }"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Each key is written just before its value and must match $ops or $photoId in document().
        // No beginObject is called, so the caller must already have opened the variables object.
        writer.name("ops")
        AnyAdapter.toJson(writer, customScalarAdapters, ops)
        writer.name("photoId")
        AnyAdapter.toJson(writer, customScalarAdapters, photoId)
    }

    override fun name(): String =
        "UpdateImage"

    data class Data(val updatePhoto: UpdatePhoto) : Mutation.Data

    /**
     * id stays Any because BinaryId has no Kotlin mapping here.
     */
    data class UpdatePhoto(val id: Any, val originalUrl: String)
}

package app.graphql2

import app.graphql.adapters2.UpdatePhotoAdapter
import app.schema.MutationRootType
import app.graphql.selections.UpdatePhotoFields

/**
 * Both variables are required in the document (CropOptionsString! and BinaryId!), so neither
 * property is nullable.
 */
data class UpdateImageMutation(
    val ops: Any,
    val photoId: Any,
) : X3.L_2<UpdateImageMutation.Data> {
    // Root field of the operation with its selections
    override fun a(): X3.q_2 {
        val type = MutationRootType.type
        return X3.q_2(
            "data",
            type,
            null,
            emptyList(),
            emptyList(),
            UpdatePhotoFields.updatePhotoFields,
        )
    }

    // Adapter that reads the response data
    override fun b(): X3.N_2<Data> =
        X3.N_2(UpdatePhotoAdapter, false)

    // Operation id
    override fun c(): String =
        "a150869bd7bf0e086ad5809dc96341f42390a45907f248cbeb1e00b6b49f79e1"

    // Operation document
    override fun d(): String =
        "mutation UpdateImage(\$ops: CropOptionsString!, \$photoId: BinaryId!) { updatePhoto(cropOpts: \$ops, photoId: \$photoId) { id originalUrl } }"

    // Writes the operation variables
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Keys written here must match the $ops and $photoId names declared in d(); ops is bound
        // to the cropOpts argument.
        writer.u1("ops")
        X3.d_2.g.a(writer, customScalarAdapters, ops)
        writer.u1("photoId")
        X3.d_2.g.a(writer, customScalarAdapters, photoId)
    }

    override fun name(): String =
        "UpdateImage"

    data class Data(val updatePhoto: UpdatePhoto) : X3.L_2.a_2

    /**
     * Fields mirror the updatePhoto selection in d().
     */
    data class UpdatePhoto(val id: Any, val originalUrl: String)
}

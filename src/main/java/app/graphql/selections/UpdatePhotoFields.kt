/*
 * Selects the updatePhoto mutation field, which takes crop options and a photo id and returns the
 * photo's id and original URL.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of UpdateImageMutation, as its document selects them.
 */
object UpdatePhotoFields {
    /**
     * cropOpts reads the variable $ops, not $cropOpts, so the operation must declare ops. Both
     * returned fields are non-null.
     */
    val updatePhotoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("updatePhoto", ObjectType.Builder("UpdatePhoto").build().notNull()).arguments(listOf(CompiledArgument("cropOpts", CompiledVariable("ops")), CompiledArgument("photoId", CompiledVariable("photoId")))).selections(listOf(
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("originalUrl", StringType.descriptor.notNull()).build()
        )).build()
    )
}

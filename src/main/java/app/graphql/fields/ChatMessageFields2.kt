/*
 * Builds Apollo compiled selection trees for a chat message: five required scalar fields, an
 * optional photo with a crop rectangle nested two levels down, and an optional verification alert.
 * The verification alert is resolved through __typename and a type-conditioned fragment. Smaller
 * lists are passed into larger ones through selections(...), ending in chatMessageFields. Object
 * properties initialize in declaration order, so each list must be declared after every list it
 * references.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.ChatMessageVerificationAlert
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.Photo
import app.schema.PhotoCropOptions
import app.schema.StringType

// Compiled selection sets for a chat message with an optional photo.
object ChatMessageFields2 {
    /**
     * Four required integers that sit under cropOptions in chatMessageImageFields, so they are
     * only read when a photo and its crop options are present.
     */
    val cropRectFields = listOf<CompiledSelection>(
        CompiledField.Builder("height", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("width", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("x", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("y", IntType.descriptor.notNull()).build()
    )

    /**
     * id, imageUrl and thumb360 are wrapped in notNull; cropOptions is bare. cropOptions nests
     * cropRectFields.
     */
    val chatMessageImageFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("thumb360", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("cropOptions", PhotoCropOptions.type).selections(cropRectFields).build()
    )

    /**
     * Sent with the fragment so the response names its concrete type, which decides whether the
     * ChatMessageVerificationAlert fragment's fields apply.
     */
    private val typenameField = CompiledField.Builder("__typename", StringType.descriptor.notNull()).build()

    /**
     * The fragment's fields come from ChatMessageVerificationAlertSelections.fields, which
     * OfferFields3 and VerificationAlertFields also use, so editing that list changes all three
     * trees.
     */
    val verificationAlertSelections = listOf<CompiledSelection>(
        typenameField,
        CompiledFragment.Builder("ChatMessageVerificationAlert", listOf("ChatMessageVerificationAlert")).selections(ChatMessageVerificationAlertSelections.fields).build()
    )

    @JvmField val chatMessageFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("body", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("sentByCurrentUser", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("sentAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("isRead", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("photo", Photo.type).selections(chatMessageImageFields).build(),
        CompiledField.Builder("verificationAlert", ChatMessageVerificationAlert.descriptor).selections(verificationAlertSelections).build()
    )
}

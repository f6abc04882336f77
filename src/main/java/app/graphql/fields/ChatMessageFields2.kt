package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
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
     * Four integer fields of a crop rectangle: height, width, x and y. chatMessageImageFields
     * reads this list while it is built, so it must stay declared above it.
     */
    val cropRectFields = listOf<w_2>(
        q_2(
            "height",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "width",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "x",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "y",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * id, imageUrl and thumb360 are wrapped in s_2.b; cropOptions is bare. cropOptions nests
     * cropRectFields.
     */
    val chatMessageImageFields = listOf<w_2>(
        q_2(
            "id",
            s_2.b(BinaryId.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "imageUrl",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "thumb360",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "cropOptions",
            PhotoCropOptions.type,
            null,
            emptyList(),
            emptyList(),
            cropRectFields
        )
    )

    private val typenameField = q_2(
        "__typename",
        s_2.b(StringType.type),
        null,
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Delegates to ChatMessageVerificationAlertSelections.fields, which OfferFields3 and
     * VerificationAlertFields also use. A change there reaches all three message selections.
     */
    val verificationAlertSelections = listOf<w_2>(
        typenameField,
        r_2(
            "ChatMessageVerificationAlert",
            listOf("ChatMessageVerificationAlert"),
            ChatMessageVerificationAlertSelections.fields
        )
    )

    /**
     * photo and verificationAlert carry nested selections. Their lists must be declared above this
     * one because object properties initialize top to bottom.
     */
    val chatMessageFields = listOf<w_2>(
        q_2(
            "id",
            s_2.b(BinaryId.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "body",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "sentByCurrentUser",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "sentAt",
            s_2.b(DateTimeType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "isRead",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "photo",
            Photo.type,
            null,
            emptyList(),
            emptyList(),
            chatMessageImageFields
        ),
        q_2(
            "verificationAlert",
            ChatMessageVerificationAlert.type,
            null,
            emptyList(),
            emptyList(),
            verificationAlertSelections
        )
    )
}

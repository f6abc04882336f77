package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.ChatMessageVerificationAlert
import app.schema.DateTimeType
import app.schema.StringType

// Compiled selection sets for a chat message carrying a verification alert.
object VerificationAlertFields {
    /**
     * This is a private copy; the same entry also exists in ChatMessageFields2, ParameterFields
     * and OfferFields3. It must precede verificationAlertSelectionFields.
     */
    private val typenameField = q_2(
        "__typename",
        s_2.b(StringType.type),
        null,
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Pairs __typename with the shared ChatMessageVerificationAlertSelections.fields, the same
     * pairing used in ChatMessageFields2 and OfferFields3.
     */
    val verificationAlertSelectionFields = listOf<w_2>(
        typenameField,
        r_2(
            "ChatMessageVerificationAlert",
            listOf("ChatMessageVerificationAlert"),
            ChatMessageVerificationAlertSelections.fields
        )
    )

    /**
     * These are the chatMessageFields entries without photo. verificationAlert nests the selection
     * above.
     */
    val verificationAlertFields = listOf<w_2>(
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
            "isRead",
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
            "sentByCurrentUser",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "verificationAlert",
            ChatMessageVerificationAlert.type,
            null,
            emptyList(),
            emptyList(),
            verificationAlertSelectionFields
        )
    )
}

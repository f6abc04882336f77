package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
import app.schema.BinaryId
import app.schema.BooleanScalar
import schema.Button
import app.schema.ChatMessageVerificationAlert
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.Prices
import app.schema.StringType
import app.schema.SystemChatMessageDetail
import app.schema.SystemChatMessageDetailsLabel
import app.schema.SystemChatMessageItem

// Compiled selection sets for a system chat message with details, items and a button.
object OfferFields3 {
    /**
     * Member selection for NameAndValue inside valueUnionFields.
     */
    val nameAndValueFields = listOf<w_2>(
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "value",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Member selection for TextAndOptionalImage; only imageUrl is passed without s_2.b.
     */
    val textAndImageFields = listOf<w_2>(
        q_2(
            "text",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "imageUrl",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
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
     * Union selection used under each detail's label. __typename is requested so the response can
     * be matched to NameAndValue or TextAndOptionalImage.
     */
    val valueUnionFields = listOf<w_2>(
        typenameField,
        r_2(
            "NameAndValue",
            listOf("NameAndValue"),
            nameAndValueFields
        ),
        r_2(
            "TextAndOptionalImage",
            listOf("TextAndOptionalImage"),
            textAndImageFields
        )
    )

    /**
     * The three price fields are bare IntType.type, while label is wrapped in s_2.b and nests
     * valueUnionFields. This list is declared after valueUnionFields because it reads that list
     * during initialization.
     */
    val priceLabelFields = listOf<w_2>(
        q_2(
            "priceCents",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "newPriceCents",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "previousPriceCents",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "label",
            s_2.b(SystemChatMessageDetailsLabel.type),
            null,
            emptyList(),
            emptyList(),
            valueUnionFields
        )
    )

    /**
     * Only priceCents is wrapped in s_2.b; initialPriceCents and priceReductionPercentage are
     * bare.
     */
    val priceReductionFields = listOf<w_2>(
        q_2(
            "initialPriceCents",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "priceCents",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "priceReductionPercentage",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * prices nests priceReductionFields, so that list must stay above this one.
     */
    val offerItemFields = listOf<w_2>(
        q_2(
            "title",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "mainPhotoUrl",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "prices",
            s_2.b(Prices.type),
            null,
            emptyList(),
            emptyList(),
            priceReductionFields
        ),
        q_2(
            "smart",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "quantity",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "pageUrl",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * The Button member fields come from ButtonFields.buttonFields, with __typename requested next
     * to them.
     */
    val buttonSelectionFields = listOf<w_2>(
        q_2(
            "__typename",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        r_2(
            "Button",
            listOf("Button"),
            ButtonFields.buttonFields
        )
    )

    /**
     * Same shape as verificationAlertSelections in ChatMessageFields2 and the list in
     * VerificationAlertFields; all three delegate to
     * ChatMessageVerificationAlertSelections.fields.
     */
    val verificationSelectionFields = listOf<w_2>(
        q_2(
            "__typename",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        r_2(
            "ChatMessageVerificationAlert",
            listOf("ChatMessageVerificationAlert"),
            ChatMessageVerificationAlertSelections.fields
        )
    )

    /**
     * markdownBody is the only entry in these files given a non-null third argument,
     * "optionalMarkdownBody". details, items, button and verificationAlert nest the lists above,
     * so all of those must be declared first.
     */
    val offerFields = listOf<w_2>(
        q_2(
            "id",
            s_2.b(BinaryId.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "title",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "markdownBody",
            StringType.type,
            "optionalMarkdownBody",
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
            "disclaimer",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "details",
            s_2.a(s_2.b(SystemChatMessageDetail.type)),
            null,
            emptyList(),
            emptyList(),
            priceLabelFields
        ),
        q_2(
            "items",
            s_2.a(s_2.b(SystemChatMessageItem.type)),
            null,
            emptyList(),
            emptyList(),
            offerItemFields
        ),
        q_2(
            "button",
            Button.type,
            null,
            emptyList(),
            emptyList(),
            buttonSelectionFields
        ),
        q_2(
            "verificationAlert",
            ChatMessageVerificationAlert.type,
            null,
            emptyList(),
            emptyList(),
            verificationSelectionFields
        )
    )
}

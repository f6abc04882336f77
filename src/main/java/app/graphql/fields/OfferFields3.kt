/*
 * Assembles the compiled selection tree for a system chat message: required scalar fields, lists
 * of details and items, and an optional button and verification alert. Each detail nests a label
 * whose value is a union resolved by __typename into NameAndValue or TextAndOptionalImage. Each
 * item nests a prices object. Leaf lists are declared first and passed into parents through
 * selections(...), ending at offerFields. ButtonFields.buttonFields and
 * ChatMessageVerificationAlertSelections.fields come from other objects, so editing either one
 * also changes this tree.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Button2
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
     * Both strings are required, and they are read only when a label value's __typename is
     * NameAndValue.
     */
    val nameAndValueFields = listOf<CompiledSelection>(
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("value", StringType.descriptor.notNull()).build()
    )

    /**
     * Member selection for TextAndOptionalImage; only imageUrl is passed without notNull.
     */
    val textAndImageFields = listOf<CompiledSelection>(
        CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("imageUrl", StringType.descriptor).build()
    )

    /**
     * Only valueUnionFields uses this shared instance; the button and verification selections each
     * build their own __typename field.
     */
    private val typenameField = CompiledField.Builder("__typename", StringType.descriptor.notNull()).build()

    /**
     * Each fragment applies only when the returned __typename matches its type condition. For
     * example, a value with __typename TextAndOptionalImage has text and imageUrl read, while name
     * and value are skipped.
     */
    val valueUnionFields = listOf<CompiledSelection>(
        typenameField,
        CompiledFragment.Builder("NameAndValue", listOf("NameAndValue")).selections(nameAndValueFields).build(),
        CompiledFragment.Builder("TextAndOptionalImage", listOf("TextAndOptionalImage")).selections(textAndImageFields).build()
    )

    /**
     * The three price fields are bare IntType.descriptor, while label is wrapped in notNull and nests
     * valueUnionFields. This list is declared after valueUnionFields because it reads that list
     * during initialization.
     */
    val priceLabelFields = listOf<CompiledSelection>(
        CompiledField.Builder("priceCents", IntType.descriptor).build(),
        CompiledField.Builder("newPriceCents", IntType.descriptor).build(),
        CompiledField.Builder("previousPriceCents", IntType.descriptor).build(),
        CompiledField.Builder("label", SystemChatMessageDetailsLabel.descriptor.notNull()).selections(valueUnionFields).build()
    )

    /**
     * Only priceCents is wrapped in notNull; initialPriceCents and priceReductionPercentage are
     * bare.
     */
    val priceReductionFields = listOf<CompiledSelection>(
        CompiledField.Builder("initialPriceCents", IntType.descriptor).build(),
        CompiledField.Builder("priceCents", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("priceReductionPercentage", IntType.descriptor).build()
    )

    /**
     * Describes one element of items. Of its fields, only mainPhotoUrl may be null, and prices
     * nests priceReductionFields, which must therefore be declared above.
     */
    val offerItemFields = listOf<CompiledSelection>(
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("mainPhotoUrl", StringType.descriptor).build(),
        CompiledField.Builder("prices", Prices.descriptor.notNull()).selections(priceReductionFields).build(),
        CompiledField.Builder("smart", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("quantity", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("pageUrl", StringType.descriptor.notNull()).build()
    )

    /**
     * A __typename field plus a fragment on Button whose fields come from
     * ButtonFields.buttonFields.
     */
    val buttonSelectionFields = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("Button", listOf("Button")).selections(ButtonFields.buttonFields).build()
    )

    /**
     * Same shape as ChatMessageFields2.verificationAlertSelections and
     * VerificationAlertFields.verificationAlertSelectionFields, and it points at the same shared
     * fragment fields.
     */
    val verificationSelectionFields = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ChatMessageVerificationAlert", listOf("ChatMessageVerificationAlert")).selections(ChatMessageVerificationAlertSelections.fields).build()
    )

    @JvmField val offerFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("markdownBody", StringType.descriptor).alias("optionalMarkdownBody").build(),
        CompiledField.Builder("isRead", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("sentAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("sentByCurrentUser", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("disclaimer", StringType.descriptor).build(),
        CompiledField.Builder("details", SystemChatMessageDetail.descriptor.notNull().list()).selections(priceLabelFields).build(),
        CompiledField.Builder("items", SystemChatMessageItem.descriptor.notNull().list()).selections(offerItemFields).build(),
        CompiledField.Builder("button", Button2.descriptor).selections(buttonSelectionFields).build(),
        CompiledField.Builder("verificationAlert", ChatMessageVerificationAlert.descriptor).selections(verificationSelectionFields).build()
    )
}

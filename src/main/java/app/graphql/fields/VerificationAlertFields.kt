/*
 * Describes a chat message with an optional verification alert. It carries the same required
 * scalars as ChatMessageFields2.chatMessageFields, but without photo. The alert is resolved
 * through __typename and a fragment that reuses ChatMessageVerificationAlertSelections.fields.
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
import app.schema.StringType

// Compiled selection sets for a chat message carrying a verification alert.
object VerificationAlertFields {
    /**
     * Declared above the list that reads it, because object properties initialize in declaration
     * order.
     */
    private val typenameField = CompiledField.Builder("__typename", StringType.descriptor.notNull()).build()

    /**
     * Same shape as ChatMessageFields2.verificationAlertSelections.
     */
    val verificationAlertSelectionFields = listOf<CompiledSelection>(
        typenameField,
        CompiledFragment.Builder("ChatMessageVerificationAlert", listOf("ChatMessageVerificationAlert")).selections(ChatMessageVerificationAlertSelections.fields).build()
    )

    /**
     * The five scalars are required, while verificationAlert is bare, so a message without an
     * alert still matches.
     */
    @JvmField val verificationAlertFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("body", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("isRead", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("sentAt", DateTimeType.type.notNull()).build(),
        CompiledField.Builder("sentByCurrentUser", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("verificationAlert", ChatMessageVerificationAlert.descriptor).selections(verificationAlertSelectionFields).build()
    )
}

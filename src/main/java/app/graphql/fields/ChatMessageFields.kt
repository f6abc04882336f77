/*
 * Declares the GraphQL selection set for a chat message, with an optional button and an optional
 * verification alert nested beneath it. The two nested lists are typename-plus-fragment pairs
 * whose fields come from ButtonFields and ChatMessageVerificationAlertSelections. They are
 * declared first so they are already initialized when chatMessageSelections reads them during
 * object setup.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Button2
import app.schema.ChatMessageVerificationAlert
import app.schema.DateTimeType
import app.schema.StringType

object ChatMessageFields {
    val buttonSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("Button", listOf("Button")).selections(ButtonFields.selections).build(),
        )

    val verificationAlertSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("ChatMessageVerificationAlert", listOf("ChatMessageVerificationAlert")).selections(ChatMessageVerificationAlertSelections.alertSelections).build(),
        )

    @JvmField val chatMessageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("markdownBody", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("subtitle", StringType.descriptor).build(),
            CompiledField.Builder("imageUrl", StringType.descriptor).build(),
            CompiledField.Builder("isRead", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("sentAt", DateTimeType.type.notNull()).build(),
            CompiledField.Builder("sentByCurrentUser", BooleanScalar.type.notNull()).build(),
            CompiledField.Builder("button", Button2.descriptor).selections(app.graphql.fields.ChatMessageFields.buttonSelections).build(),
            CompiledField.Builder("verificationAlert", ChatMessageVerificationAlert.descriptor).selections(app.graphql.fields.ChatMessageFields.verificationAlertSelections).build()
        )
}

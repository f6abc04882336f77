/*
 * Defines the selection tree for fetching one chat conversation by the conversationId variable.
 * The conversation selects its id, recipient, subject, three required flags and an optional call
 * to action. Each object field nests a list declared above it, because object properties
 * initialise in order. The recipient is read through a fragment on ChatConversationRecipient using
 * ChatConversationRecipientSelections.fields, guarded by __typename. The action fields use
 * ButtonType and ChatConversationActionType from the networking model package as their types.
 */
package app.graphql.selections

import app.graphql.fields.ChatConversationRecipientSelections
import app.schema.BooleanScalar
import app.schema.CallToAction
import app.schema.ChatConversation
import app.schema.ChatConversationAction
import app.schema.ChatConversationRecipient
import app.schema.ChatConversationSubject
import app.schema.ChatConversationSubjectAlert
import app.schema.BinaryId
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationActionType

object ChatConversationSelections {
    /**
     * __typename is selected with the fragment so the response reports the concrete recipient
     * type, and the shared recipient fields apply only when it is ChatConversationRecipient.
     */
    val recipientSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChatConversationRecipient",
            possibleTypes = listOf("ChatConversationRecipient")
        ).selections(ChatConversationRecipientSelections.fields).build()
    )

    /**
     * The single field read from the subject's alert object; both the alert and its message are
     * nullable.
     */
    val messageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message",
            type = StringType.descriptor
        ).build()
    )

    /**
     * Applied to the subject field. Only id and isCurrentUserSeller are required; title, url,
     * priceCents and the nested alert may all be null.
     */
    val alertSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "priceCents",
            type = IntType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "isCurrentUserSeller",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "alert",
            type = ChatConversationSubjectAlert.type
        ).selections(messageSelections).build()
    )

    /**
     * Fields of each call-to-action entry. type, buttonType and label are required and url is
     * optional; the first two are typed with the networking model's enum types rather than plain
     * strings.
     */
    val actionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "type",
            type = ChatConversationActionType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "buttonType",
            type = ButtonType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "label",
            type = StringType.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "url",
            type = StringType.descriptor
        ).build()
    )

    /**
     * actions is a required list of required entries, so readers get a list, possibly empty, with
     * no null elements. title and body may be null.
     */
    val callToActionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "body",
            type = StringType.descriptor
        ).build(),
        CompiledField.Builder(
            name = "actions",
            type = ChatConversationAction.type.notNull().list().notNull()
        ).selections(actionSelections)
            .build()
    )

    /**
     * Main conversation fields. recipient and subject are required objects, and the three boolean
     * flags are required too. callToAction is nullable, so its whole nested block may be absent.
     */
    val chatConversationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = BinaryId.descriptor.notNull()
        ).build(),
        CompiledField.Builder(
            name = "recipient",
            type = ChatConversationRecipient.type.notNull()
        ).selections(recipientSelections).build(),
        CompiledField.Builder(
            name = "subject",
            type = ChatConversationSubject.type.notNull()
        ).selections(alertSelections).build(),
        CompiledField.Builder(
            name = "conversationOpeningLimitReached",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "securityAlertVisible",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "writeAllowed",
            type = BooleanScalar.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "callToAction",
            type = CallToAction.type
        ).selections(callToActionSelections).build()
    )

    /**
     * Root field; chatConversation is nullable and receives conversationId from the operation
     * variable with the same name.
     */
    val chatConversationQuerySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chatConversation",
            type = ChatConversation.type
        ).arguments(listOf(
            CompiledArgument("conversationId", CompiledVariable("conversationId"))
        )).selections(chatConversationSelections).build()
    )
}

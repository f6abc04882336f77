package app.graphql.fields

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.ChatConversationListItemMessage
import app.schema.ChatConversationListItemSubject
import app.schema.ChatConversationListItemSubjectDescription
import app.schema.ChatConversationRecipient
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.StringType

/**
 * One row of a conversation list. recipient, message and subject are all non-null objects.
 */
object ChatConversationSelections {
  /**
   * __typename is selected beside the conditional on ChatConversationRecipient, which reuses the
   * recipient field list.
   */
  val recipientSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          ChatConversationRecipientSelections.fields,
          "ChatConversationRecipient",
          listOf("ChatConversationRecipient"),
          ChatConversationRecipientSelections.fields
      )
  )

  val messageSelections = listOf(
      CompiledField.Builder("createdAt", notNull(DateTimeType.descriptor)).build(),
      CompiledField.Builder("text", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("truncate", notNull(BooleanScalar.type)).build()
  )

  /**
   * text is always non-null, while prefix is optional.
   */
  val descriptionSelections = listOf(
      CompiledField.Builder("text", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("prefix", StringType.descriptor).build()
  )

  /**
   * Every subject member is nullable, so thumbnail, description and priceCents may each be absent.
   */
  val subjectSelections = listOf(
      CompiledField.Builder("thumbnail", StringType.descriptor).build(),
      CompiledField.Builder("description", ChatConversationListItemSubjectDescription.type).selections(descriptionSelections).build(),
      CompiledField.Builder("priceCents", IntType.descriptor).build()
  )

  /**
   * caption is the only nullable top-level field here. pinned and read are required booleans.
   */
  val fields = listOf(
      CompiledField.Builder("id", notNull(BinaryId.descriptor)).build(),
      CompiledField.Builder("pinned", notNull(BooleanScalar.type)).build(),
      CompiledField.Builder("recipient", notNull(ChatConversationRecipient.type)).selections(recipientSelections).build(),
      CompiledField.Builder("message", notNull(ChatConversationListItemMessage.type)).selections(messageSelections).build(),
      CompiledField.Builder("subject", notNull(ChatConversationListItemSubject.type)).selections(subjectSelections).build(),
      CompiledField.Builder("caption", StringType.descriptor).build(),
      CompiledField.Builder("read", notNull(BooleanScalar.type)).build()
  )
}

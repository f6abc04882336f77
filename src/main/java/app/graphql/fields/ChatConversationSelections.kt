/*
 * Selects one chat conversation list item. The recipient comes through a ChatConversationRecipient
 * fragment that reuses ChatConversationRecipientSelections.fields, while message, subject and the
 * subject's description are nested inline. Object properties initialize in order and fields reads
 * the nested lists during construction, so they must stay declared above it.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.ChatConversationListItemMessage
import app.schema.ChatConversationListItemSubject
import app.schema.ChatConversationListItemSubjectDescription
import app.schema.ChatConversationRecipient
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.StringType

object ChatConversationSelections {
  val recipientSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("ChatConversationRecipient", listOf("ChatConversationRecipient")).selections(ChatConversationRecipientSelections.fields).build()
  )

  val messageSelections = listOf(
      CompiledField.Builder("createdAt", DateTimeType.type.notNull()).build(),
      CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("truncate", BooleanScalar.type.notNull()).build()
  )

  val descriptionSelections = listOf(
      CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("prefix", StringType.descriptor).build()
  )

  /**
   * Every subject field is optional; a present description must still carry text but may lack a
   * prefix.
   */
  val subjectSelections = listOf(
      CompiledField.Builder("thumbnail", StringType.descriptor).build(),
      CompiledField.Builder("description", ChatConversationListItemSubjectDescription.type).selections(descriptionSelections).build(),
      CompiledField.Builder("priceCents", IntType.descriptor).build()
  )

  @JvmField val fields = listOf(
      CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
      CompiledField.Builder("pinned", BooleanScalar.type.notNull()).build(),
      CompiledField.Builder("recipient", ChatConversationRecipient.type.notNull()).selections(recipientSelections).build(),
      CompiledField.Builder("message", ChatConversationListItemMessage.type.notNull()).selections(messageSelections).build(),
      CompiledField.Builder("subject", ChatConversationListItemSubject.type.notNull()).selections(subjectSelections).build(),
      CompiledField.Builder("caption", StringType.descriptor).build(),
      CompiledField.Builder("read", BooleanScalar.type.notNull()).build()
  )
}

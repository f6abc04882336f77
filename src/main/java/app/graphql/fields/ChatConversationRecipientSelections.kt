/*
 * Selects a chat recipient: an optional image URL, a required name and a required type enum;
 * ChatConversationSelections spreads this list through a fragment.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationRecipientType

object ChatConversationRecipientSelections {
  val fields = listOf(
      CompiledField.Builder("imageUrl", StringType.descriptor).build(),
      CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("type", ChatConversationRecipientType.type.notNull()).build()
  )
}

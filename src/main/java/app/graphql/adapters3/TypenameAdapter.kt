/*
 * Reads a chat recipient in two passes. The first picks out __typename; then the reader is rewound
 * and ChatConversationRecipientAdapter parses the same object into a fragment. Both results are
 * combined in ChatConversation.Recipient, and writing emits __typename followed by the fragment's
 * fields into the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<ChatConversation.Recipient> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversation.Recipient {
    var typename: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind moves back to the start of the current object, so the fragment adapter reads all its
    // fields again. Without it, the fragment would start where the first loop stopped.
    reader.rewind()
    val recipientFragment = ChatConversationRecipientAdapter.fromJson(reader, customScalarAdapters)

    // Throws if the object had no __typename, since only the !! guards it.
    return ChatConversation.Recipient(typename!!, recipientFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversation.Recipient) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChatConversationRecipientAdapter.RESPONSE_NAMES
    ChatConversationRecipientAdapter.toJson(writer, customScalarAdapters, value.chatConversationRecipient)
  }
}

/*
 * Reads and writes the photo chat message view of a ChatMessagesChangesSubscription: a __typename
 * plus the fields ChatMessageAdapter handles. readOfferResult scans for __typename, rewinds, and
 * passes the whole object to ChatMessageAdapter. writeOfferResult writes both parts into the
 * object the caller opened.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ChatMessageAdapter
import app.graphql2.ChatMessagesChangesSubscription
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferResultAdapter {
      fun readOfferResult(reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters): ChatMessagesChangesSubscription.OnPhotoChatMessage {
      var _typename: String? = null
      // Only __typename is taken here; every other field is left for ChatMessageAdapter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
        // The fragment fields are read from the same object again
        reader.rewind()
        val photoChatMessage = ChatMessageAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws a NullPointerException here, after ChatMessageAdapter has
        // already read the object.
        return ChatMessagesChangesSubscription.OnPhotoChatMessage(
            __typename = _typename!!,
            photoChatMessage
        )
    }

    fun writeOfferResult(writer: JsonWriter,customScalarAdapters: CustomScalarAdapters, value: ChatMessagesChangesSubscription.OnPhotoChatMessage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ChatMessageAdapter.toJson(writer, customScalarAdapters, value.photoChatMessage)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}

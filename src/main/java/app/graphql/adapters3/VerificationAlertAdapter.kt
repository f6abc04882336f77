/*
 * Reads and writes MarketingChatMessage.VerificationAlert, which holds the object's __typename
 * together with the fields that ChatMessageVerificationAlertAdapter handles. fromJson reads
 * __typename, rewinds and passes the same object to that adapter. toJson writes __typename and
 * then that adapter's fields.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object VerificationAlertAdapter : Adapter<MarketingChatMessage.VerificationAlert> {

  val TYPENAME_LIST = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketingChatMessage.VerificationAlert {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_LIST)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind depends on MessageAdapter2 wrapping this adapter in a buffered ObjectAdapter. A
    // typename absent from the object fails at the !! below with a NullPointerException.
    reader.rewind()
    val chatMessageVerificationAlert = ChatMessageVerificationAlertAdapter.fromJson(reader, customScalarAdapters)
    return MarketingChatMessage.VerificationAlert(
            __typename = typename!!,
            chatMessageVerificationAlert = chatMessageVerificationAlert)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketingChatMessage.VerificationAlert) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChatMessageVerificationAlertAdapter.toJson(writer, customScalarAdapters, value.chatMessageVerificationAlert)
  }
}

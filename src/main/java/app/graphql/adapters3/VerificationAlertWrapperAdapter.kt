/*
 * Reads the verification alert wrapper of a chat message in two passes over one JSON object:
 * __typename first, then, after rewinding, the alert fields through
 * ChatMessageVerificationAlertAdapter. On writing, __typename and the alert's fields share one
 * object, mirroring the read.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VerificationAlertWrapperAdapter : Adapter<PhotoChatMessage.VerificationAlert> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoChatMessage.VerificationAlert {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns to the start of this object, which relies on the buffered reader that
    // ChatMessageAdapter supplies through obj(true).
    reader.rewind()
    val chatMessageVerificationAlert = ChatMessageVerificationAlertAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! fails when the object had no __typename, even after the alert fields were read.
    return PhotoChatMessage.VerificationAlert(
      __typename = __typename!!,
      chatMessageVerificationAlert = chatMessageVerificationAlert
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoChatMessage.VerificationAlert) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ChatMessageVerificationAlertAdapter.toJson(writer, customScalarAdapters, value.chatMessageVerificationAlert)
  }
}

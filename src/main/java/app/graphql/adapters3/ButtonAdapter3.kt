/*
 * Converts a Button between JSON and its model. fromJson first scans the object for __typename,
 * then rewinds and passes the same object to ChatMessageButtonAdapter for the fragment fields, and
 * pairs both values in a Button. toJson writes __typename and lets ChatMessageButtonAdapter add
 * its fields to the same object, so the caller must already have opened that object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.SystemChatMessage.Button

public object ButtonAdapter3 : Adapter<Button> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Button {
    var typename: String? = null
    while (true) {
      // Only index 0 is kept. Any other result from selectName ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object.
    reader.rewind()
    val chatMessageButton = ChatMessageButtonAdapter.fromJson(reader, customScalarAdapters)
    // If __typename never appeared, this throws NullPointerException.
    val __typename = typename!!
    return Button(
      __typename = __typename,
      chatMessageButton = chatMessageButton,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Button,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ChatMessageButtonAdapter.toJson(writer, customScalarAdapters, value.chatMessageButton)
  }
}

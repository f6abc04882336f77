/*
 * Reads a link wrapper in two passes over one JSON object: first it picks out __typename, then it
 * rewinds and lets TextLinkAdapter read the link fields from the start. Writing mirrors this,
 * putting __typename and the link's fields into the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LinkWrapperAdapter : Adapter<ChatMessageVerificationAlert.Link> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageVerificationAlert.Link {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind returns to the start of this object, which relies on the buffered reader that
    // ChatMessageVerificationAlertAdapter supplies through obj(true).
    reader.rewind()
    val chatMessageVerificationAlertLink = TextLinkAdapter.fromJson(reader, customScalarAdapters)
    return ChatMessageVerificationAlert.Link(
      __typename = __typename!!,
      chatMessageVerificationAlertLink = chatMessageVerificationAlertLink
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageVerificationAlert.Link) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before this call, so the link's fields land beside __typename in the same
    // object.
    TextLinkAdapter.toJson(writer, customScalarAdapters, value.chatMessageVerificationAlertLink)
  }
}

/*
 * Reads and writes ChatMessageVerificationAlert as fields of a JSON object the caller has already
 * opened. The link goes through LinkWrapperAdapter, and the type enum is matched by its raw string
 * instead of through another adapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatMessageVerificationAlertType

public object ChatMessageVerificationAlertAdapter : Adapter<ChatMessageVerificationAlert> {
  public val RESPONSE_NAMES: List<String> = listOf("text", "link", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageVerificationAlert {
    var text: String? = null
    var link: ChatMessageVerificationAlert.Link? = null
    var type: ChatMessageVerificationAlertType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        // Buffered with obj(true) because LinkWrapperAdapter rewinds the reader and reads the link
        // object a second time.
        1 -> link = LinkWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // A raw string that matches no constant's rawValue becomes UNKNOWN__ instead of failing,
        // so values this enum doesn't list still parse; a JSON null here throws at the !!.
        2 -> type = reader.nextString()!!.let { ChatMessageVerificationAlertType.values().find { v -> v.rawValue == it } ?: ChatMessageVerificationAlertType.UNKNOWN__ }
        else -> break
      }
    }
    // text and type are required and throw NullPointerException through !! when absent; only link
    // may be null.
    return ChatMessageVerificationAlert(
      text = text!!,
      link = link,
      type = type!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageVerificationAlert) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name("link")
    LinkWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.link)

    writer.name("type")
    // Only the enum is kept, so an alert read with an unrecognised type writes UNKNOWN__'s
    // rawValue here, not the original string.
    writer.value(value.type.rawValue)
  }
}

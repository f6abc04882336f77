/*
 * Converts ChatMessageButton to and from JSON field by field. fromJson fills local variables by
 * matching names, then builds the object. toJson writes the same three fields into an object that
 * the caller opens and closes.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType

object ChatMessageButtonAdapter : Adapter<ChatMessageButton> {
  /**
   * The order here sets the index that selectName returns, and it must match the branches in
   * fromJson: 0 url, 1 type, 2 label.
   */
  val fieldNames = listOf(
    "url",
    "type",
    "label"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageButton {
    var url: String? = null
    var type: ButtonType? = null
    var label: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // A raw value that matches no enum entry falls back to UNKNOWN__ instead of failing. A
          // JSON null throws at the !!.
          val __type = reader.nextString()!!
          type = ButtonType.values().find { it.rawValue == __type } ?: ButtonType.UNKNOWN__
        }
        2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ChatMessageButton(
      url = url!!,
      type = type!!,
      label = label!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageButton) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("type")
    writer.value(value.type.rawValue)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}

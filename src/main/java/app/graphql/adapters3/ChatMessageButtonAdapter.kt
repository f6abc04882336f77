package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType

object ChatMessageButtonAdapter : X3.b_2<ChatMessageButton> {
  val fieldNames = da.o_2.x(
    "url",
    "type",
    "label"
  )

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): ChatMessageButton {
    var url: String? = null
    var type: ButtonType? = null
    var label: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> url = X3.d_2.a.b(reader, customScalarAdapters)
        1 -> {
          // Matched by rawValue. A string with no matching ButtonType becomes UNKNOWN__ instead of
          // failing the parse.
          val __type = reader.nextString()!!
          type = ButtonType.values().find { it.rawValue == __type } ?: ButtonType.UNKNOWN__
        }
        2 -> label = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing url, type or label throws on these assertions.
    return ChatMessageButton(
      url = url!!,
      type = type!!,
      label = label!!
    )
  }

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: ChatMessageButton) {
    writer.u1("url")
    X3.d_2.a.a(writer, customScalarAdapters, value.url)
    writer.u1("type")
    // Writes the enum's rawValue. A value that was read as UNKNOWN__ is written as UNKNOWN__'s
    // rawValue, so the original server string is lost.
    writer.P(value.type.rawValue)
    writer.u1("label")
    X3.d_2.a.a(writer, customScalarAdapters, value.label)
  }
}

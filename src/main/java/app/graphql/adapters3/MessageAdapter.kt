package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object MessageAdapter : X3.b_2<ChatError> {
  val fieldNames = Bb.a_2.n(
    "message"
  )

  /**
   * Reads keys until selectName returns an index other than 0.
   */
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): ChatError {
    var message: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> message = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws here if the response had no "message" field.
    return ChatError(
      message = message!!
    )
  }

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: ChatError) {
    writer.u1("message")
    X3.d_2.a.a(writer, customScalarAdapters, value.message)
  }
}

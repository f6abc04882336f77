/*
 * Converts ChatError to and from JSON using its single message field. The read loop ends when
 * selectName returns anything other than 0.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object MessageAdapter : Adapter<ChatError> {
  val fieldNames = listOf(
    "message"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatError {
    var message: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null message throws at the !!, so every ChatError built here has a non-null
    // message.
    return ChatError(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatError) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}

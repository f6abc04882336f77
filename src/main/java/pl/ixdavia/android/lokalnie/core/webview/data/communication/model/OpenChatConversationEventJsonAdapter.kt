/*
 * Reads and writes OpenChatConversationEvent as a JSON object with one string field. fromJson
 * reads the object key by key, matches names through options and hands each value to
 * stringAdapter. toJson writes the same key back, so output can be read in again.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OpenChatConversationEventJsonAdapter(moshi: Moshi) : JsonAdapter<OpenChatConversationEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conversationId")

  override fun fromJson(reader: JsonReader): OpenChatConversationEvent {
    var conversationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for conversationId and -1 for any other key. If conversationId
      // appears more than once, the last value is kept.
      when (reader.selectName(options)) {
        0 -> conversationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("conversationId",
            "conversationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after the whole object has been read. An explicit null value
    // already threw earlier, inside the loop.
    return OpenChatConversationEvent(
        conversationId = conversationId ?: throw missingProperty("conversationId", "conversationId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenChatConversationEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact length of the result: 21 characters for the prefix, 25 for the
   * class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("OpenChatConversationEvent").append(')')
    }
}

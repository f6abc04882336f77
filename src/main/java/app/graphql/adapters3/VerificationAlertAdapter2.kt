/*
 * Reads a chat message's verification alert in two passes. It scans the object only for
 * __typename, rewinds, and lets ChatMessageVerificationAlertAdapter read the same object again
 * into its own value. The result pairs that typename with the parsed alert. toJson mirrors this by
 * writing __typename and then the delegate's fields into one object.
 */
package app.graphql.adapters3

import app.graphql.adapters3.ChatMessageVerificationAlertAdapter as VerificationAlertAdapter

import app.graphql.adapters3.SystemChatMessage as Message

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object VerificationAlertAdapter2 : Adapter<Message.VerificationAlert> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Message.VerificationAlert {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This rewind depends on MessageAdapter3 wrapping this adapter in an ObjectAdapter with
    // buffering turned on.
    reader.rewind()
    val chatMessageVerificationAlert =
        VerificationAlertAdapter.fromJson(reader, customScalarAdapters)
    return Message.VerificationAlert(__typename!!, chatMessageVerificationAlert)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Message.VerificationAlert,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    VerificationAlertAdapter.toJson(writer, customScalarAdapters,
        value.chatMessageVerificationAlert)
  }

  public val RESPONSE_NAMES: List<String> = listOf("__typename")
}

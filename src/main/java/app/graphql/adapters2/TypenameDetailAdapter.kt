/*
 * Reads and writes OnMarketingChatMessage, which pairs an object's __typename with a
 * marketingChatMessage that MessageAdapter2 parses from the same JSON object. Reading takes two
 * passes: the first picks out __typename, and the second, after the rewind, gives MessageAdapter2
 * the whole object. Writing emits __typename and lets MessageAdapter2 add its fields next to it.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.MessageAdapter2
import app.graphql2.ChatMessagesChangesSubscription.OnMarketingChatMessage
import com.apollographql.apollo3.api.json.JsonReader

object TypenameDetailAdapter: Adapter<OnMarketingChatMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnMarketingChatMessage {
        return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnMarketingChatMessage) {
        write(writer, customScalarAdapters, value)
    }

    val fieldNames = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnMarketingChatMessage {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // The __typename taken in the first pass stays in its local, and MessageAdapter2 sees the
        // object again from its first name.
        val marketingChatMessage = MessageAdapter2.fromJson(reader, customScalarAdapters)
        return OnMarketingChatMessage(__typename!!, marketingChatMessage)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnMarketingChatMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // There is no beginObject here, so the message fields land in the same JSON object as
        // __typename, matching the shared object on the read side.
        MessageAdapter2.toJson(writer, customScalarAdapters, value.marketingChatMessage)
    }
}

/*
 * Reads and writes MarketingChatMessage.Button, which pairs a __typename with a ChatMessageButton
 * fragment taken from the same JSON object. Reading takes __typename first, then rewinds the
 * reader and gives the whole object to ChatMessageButtonAdapter. Writing emits __typename and then
 * lets that adapter write its own fields into the same object, with no nested object of its own.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ButtonAdapter : Adapter<MarketingChatMessage.Button> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketingChatMessage.Button {
        var typename: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // This call depends on the rewind above, because otherwise the fragment adapter would
        // begin after the names this loop already consumed.
        val chatMessageButton = ChatMessageButtonAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw, even if the fragment itself parsed.
        return MarketingChatMessage.Button(typename!!, chatMessageButton)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketingChatMessage.Button) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ChatMessageButtonAdapter.apply {
            toJson(writer, customScalarAdapters, value.chatMessageButton)
        }
    }

    val keys = listOf("__typename")
}

/*
 * Converts MarkChatMessageAsReadMutation.Data to and from JSON through its single field
 * markChatMessageAsRead. The contents of that field go through MarkChatMessageAsReadDataAdapter
 * wrapped in obj(), which adds the surrounding object braces. As a result, the inner adapter reads
 * and writes only the fields inside the object.
 */
package app.graphql.adapters2

import app.graphql2.MarkChatMessageAsReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object MarkChatMessageAsReadAdapter : Adapter<MarkChatMessageAsReadMutation.Data> {
    val RESPONSE_NAMES = listOf("markChatMessageAsRead")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkChatMessageAsReadMutation.Data) {

        with(writer) {
            name("markChatMessageAsRead")
            // The obj() wrapper opens an object under the name written above, lets the inner
            // adapter write into it, and then closes it.
            MarkChatMessageAsReadDataAdapter.obj().toJson(this, customScalarAdapters, value.markChatMessageAsRead)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkChatMessageAsReadMutation.Data {
        var markChatMessageAsRead: MarkChatMessageAsReadMutation.MarkChatMessageAsReadField? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) reads the nested object without buffering and passes its fields to
                // MarkChatMessageAsReadDataAdapter.
                0 -> markChatMessageAsRead = MarkChatMessageAsReadDataAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If markChatMessageAsRead is absent, the !! throws NullPointerException. Whether the
        // inner value can be empty is decided inside that object.
        return MarkChatMessageAsReadMutation.Data(markChatMessageAsRead = markChatMessageAsRead!!)
    }
}

/*
 * Reads and writes the MarkChatMessageAsReadField object, which carries only its __typename
 * string. MarkChatMessageAsReadAdapter calls this adapter through an obj() wrapper, and the
 * wrapper opens and closes the JSON object, so both methods here work only on the fields inside
 * that object.
 */
package app.graphql.adapters2

import app.graphql2.MarkChatMessageAsReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MarkChatMessageAsReadDataAdapter : Adapter<MarkChatMessageAsReadMutation.MarkChatMessageAsReadField> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkChatMessageAsReadMutation.MarkChatMessageAsReadField) {

        // Only __typename is written. The enclosing braces come from the caller's wrapper.
        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkChatMessageAsReadMutation.MarkChatMessageAsReadField {
        var __typename: String? = null
        // The loop keeps reading while names match RESPONSE_NAMES and stops on the first result
        // that matches no entry.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If __typename is missing, the !! throws NullPointerException.
        return MarkChatMessageAsReadMutation.MarkChatMessageAsReadField(__typename = __typename!!)
    }
}

/*
 * Converts the markStoryAsRead mutation result between JSON and MarkStoryAsReadMutation.Data. Its
 * single field is a MarkStoryAsReadResult carried in JSON as its raw string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.MarkStoryAsReadMutation
import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult

object MarkStoryAsReadAdapter : Adapter<MarkStoryAsReadMutation.Data> {
    val fieldNames =
        listOf("markStoryAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkStoryAsReadMutation.Data {
        var markStoryAsRead: MarkStoryAsReadResult? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // fromRawValue turns the JSON string into a result, and the !! rejects a null
                // string instead of passing it on.
                0 -> markStoryAsRead = MarkStoryAsReadResult.fromRawValue(reader.nextString()!!)
                else -> break
            }
        }
        return MarkStoryAsReadMutation.Data(
            markStoryAsRead = markStoryAsRead!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkStoryAsReadMutation.Data) {
        writer.name("markStoryAsRead")
        // Writes rawValue, the same string form that fromRawValue accepts on the read side.
        writer.value(value.markStoryAsRead.rawValue)
    }
}

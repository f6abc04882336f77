/*
 * Reads and writes the single required message field of RefreshTokenMutation.OnAuthError.
 */
package app.graphql.adapters2

import app.graphql2.RefreshTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter3 : Adapter<RefreshTokenMutation.OnAuthError> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): RefreshTokenMutation.OnAuthError {
        var message: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // message is required, so an object without it makes !! throw NullPointerException instead
        // of building an error with no text.
        return RefreshTokenMutation.OnAuthError(message!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RefreshTokenMutation.OnAuthError,
    ) {
        // Only the field is written; the surrounding braces come from whoever calls this adapter.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}

/*
 * Maps a JSON object with one required message string onto OnAuthError and back. The Adapter
 * methods fromJson and toJson just forward to read and write, which hold the field logic and can
 * also be called directly.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.AllegroTokenQuery.OnAuthError
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object MessageAdapter5 : Adapter<OnAuthError> {
    val RESPONSE_NAMES = listOf("message")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnAuthError {
        return read(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAuthError) {
        write(writer, customScalarAdapters, value)
    }

    @Throws(IOException::class)
    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnAuthError {
        var message: String? = null

        // Any selectName result other than 0, the index of message, ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a message field, the !! throws NullPointerException instead of building an
        // OnAuthError.
        return OnAuthError(
            message = message!!
        )
    }

    @Throws(IOException::class)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnAuthError) {
        // Only the field name and its value are written, so the enclosing object must already be
        // open.
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}

/*
 * Maps a JSON object with optional id and name fields onto OfferFormData3 and back. Unlike the
 * other field adapters here, nothing is forced with !!, so a missing field or a JSON null gives a
 * null property rather than an error.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferDataQuery.OfferFormData3
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object NamedIdAdapter : Adapter<OfferFormData3> {
    /**
     * Index 0 is id and index 1 is name, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("id", "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormData3 {
        var id: Any? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is typed Any? and read with NullableAnyAdapter, so it is not forced to a String.
                0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OfferFormData3(
            id = id,
            name = name
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormData3) {
        writer.name("id")
        // A null id or name is written as JSON null, not left out, so every written object has
        // both fields.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}

/*
 * Converts ZenreRixSubmitMutation.Name to and from JSON, where the object's only field is a
 * nullable errorMessage.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableStringAdapter
import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter6 : Adapter<ZenreRixSubmitMutation.Name> {
    private val FIELD_NAMES = listOf("errorMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.Name {
        var errorMessage: String? = null

        // selectName skips names not in FIELD_NAMES and returns -1 once the object has no more
        // names, which is when the result is built. If errorMessage never appears, the result
        // carries null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ZenreRixSubmitMutation.Name(errorMessage = errorMessage)
            }
        }
    }

    /**
     * Writes only the name/value pair and never opens or closes an object, so the caller must
     * already have one open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.Name) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
}

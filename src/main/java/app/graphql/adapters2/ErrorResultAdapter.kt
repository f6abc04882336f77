/*
 * Serialises SmartSetLanralixMutation's OnSmartSetLanralixError, an object with one required error
 * string, using the same name loop as the other single-field adapters here.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.SmartSetLanralixMutation.OnSmartSetLanralixError

object ErrorResultAdapter : Adapter<OnSmartSetLanralixError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSmartSetLanralixError {
        var error: String? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "error" name leaves the variable null and error!! then throws
        // NullPointerException, so this type cannot be built from an empty object.
        return OnSmartSetLanralixError(
                error = error!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSmartSetLanralixError) {
        writer.name("error")
        // The non-nullable StringAdapter matches the non-null error property.
        StringAdapter.toJson(writer, customScalarAdapters, value.error)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "error"
    )
}

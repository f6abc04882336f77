/*
 * Converts the location-id entry of the submit mutation, which carries only an optional error
 * message string. As in the sibling adapters, the caller opens and closes the enclosing object.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter4 : Adapter<ZenreRixSubmitMutation.LocationId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.LocationId {
        var __errorMessage: String? = null
        // Reads while name index 0 is selected. A missing key or a JSON null both leave
        // errorMessage null, which the constructor accepts, so an empty object yields an entry
        // with no message.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return ZenreRixSubmitMutation.LocationId(
            errorMessage = __errorMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.LocationId) {
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES = listOf(
        "errorMessage"
    )
}

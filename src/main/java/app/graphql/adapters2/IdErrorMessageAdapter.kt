/*
 * Reads and writes a DeliveryOptionError made of an id of any JSON kind and an errorMessage
 * string, both optional. fromJson collects the two fields in whatever order they arrive. toJson
 * always writes id and then errorMessage.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.DeliveryOptionError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   id
 *   errorMessage
 */
object IdErrorMessageAdapter : Adapter<DeliveryOptionError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionError {
        var id: Any? = null
        var errorMessage: String? = null
        while (true) {
            // Index 0 is id and 1 is errorMessage, following RESPONSE_NAMES; any other result
            // breaks out of the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableAnyAdapter keeps the id as whatever JSON value was sent, such as a
                // number, a string or null.
                0 -> id = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Neither field is checked, so an object with neither name yields DeliveryOptionError(id =
        // null, errorMessage = null).
        return DeliveryOptionError(
            id = id,
            errorMessage = errorMessage,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionError) {
        writer.name("id")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES = listOf(
          "id",
          "errorMessage"
    )
}

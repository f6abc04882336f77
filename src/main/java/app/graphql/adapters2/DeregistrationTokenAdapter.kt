/*
 * Maps the registerDevice payload to and from JSON; its only field is deregistrationToken, a plain
 * string.
 */
package app.graphql.adapters2

import app.graphql2.RegisterDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeregistrationTokenAdapter : Adapter<RegisterDeviceMutation.RegisterDevice> {
    val RESPONSE_NAMES = listOf("deregistrationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceMutation.RegisterDevice {
        var deregistrationToken: String? = null
        // Loops until selectName returns anything but 0, which is the index of deregistrationToken
        // in RESPONSE_NAMES.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> deregistrationToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without deregistrationToken makes the !! below throw NullPointerException
        // instead of building a result.
        return RegisterDeviceMutation.RegisterDevice(
            deregistrationToken = deregistrationToken!!,
        )
    }

    /**
     * Writes the single field as a name followed by its string value. No beginObject or endObject
     * call is made here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceMutation.RegisterDevice) {
        writer.name("deregistrationToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.deregistrationToken)
    }
}

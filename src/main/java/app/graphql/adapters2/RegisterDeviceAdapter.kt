/*
 * Reads and writes the result data of RegisterDeviceMutation, whose only field is the
 * registerDevice object. That object is parsed and written by DeregistrationTokenAdapter, with
 * obj() supplying its braces.
 */
package app.graphql.adapters2

import app.graphql2.RegisterDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object RegisterDeviceAdapter : Adapter<RegisterDeviceMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceMutation.Data {
        var registerDevice: RegisterDeviceMutation.RegisterDevice? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> registerDevice = DeregistrationTokenAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The mutation result is required: if the registerDevice key is absent, the !! throws
        // NullPointerException instead of returning empty data.
        return RegisterDeviceMutation.Data(
            registerDevice = registerDevice!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterDeviceMutation.Data) {
        writer.name("registerDevice")
        DeregistrationTokenAdapter.obj().toJson(writer, customScalarAdapters, value.registerDevice)
    }

    val RESPONSE_NAMES: List<String> = listOf("registerDevice")
}

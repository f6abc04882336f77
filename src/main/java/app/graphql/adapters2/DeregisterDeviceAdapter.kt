/*
 * Reads and writes the deregisterDevice mutation result, a single required string, as one named
 * field inside an object the caller has opened; toJson writes it back under the same key that
 * fromJson reads.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.DeregisterDeviceMutation.DeregisterDeviceData
import com.apollographql.apollo3.api.json.JsonReader

object DeregisterDeviceAdapter: Adapter<DeregisterDeviceData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeregisterDeviceData {
        var deregisterDevice: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> deregisterDevice = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response had no deregisterDevice field, the !! throws NullPointerException
        // instead of building a result.
        return DeregisterDeviceData(deregisterDevice!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeregisterDeviceData
    ) {
        writer.name("deregisterDevice")
        StringAdapter.toJson(writer, customScalarAdapters, value.deregisterDevice)
    }

    val fieldNames = listOf("deregisterDevice")
}

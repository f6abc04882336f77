package app.graphql.adapters2

import app.graphql.ApolloAdapters.Adapter
import app.graphql.ApolloAdapters.Adapters
import app.graphql.ApolloAdapters.CustomScalarAdapters
import app.graphql2.DeregisterDeviceMutation.DeregisterDeviceData
import app.json.Json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

/**
 * The mutation result holds one required string, deregisterDevice.
 */
object DeregisterDeviceAdapter: Adapter<DeregisterDeviceData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeregisterDeviceData {
        var deregisterDevice: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> deregisterDevice = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing deregisterDevice field leaves the variable null, so !! throws
        // NullPointerException.
        return DeregisterDeviceData(deregisterDevice!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeregisterDeviceData
    ) {
        writer.name("deregisterDevice")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.deregisterDevice)
    }

    val fieldNames = listOf("deregisterDevice")
}

/*
 * Reads and writes the single required Boolean enabled of an OnSmartSetLanralixSuccess.
 */
package app.graphql.adapters2

import app.graphql2.SmartSetLanralixMutation
import app.graphql2.SmartSetLanralixMutation.OnSmartSetLanralixSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   enabled
 */
object EnabledFlagAdapter : Adapter<OnSmartSetLanralixSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartSetLanralixMutation.OnSmartSetLanralixSuccess {
        var enabled: Boolean? = null
        // The loop keeps reading while the next selected name is enabled (index 0). If the name
        // repeats, the last value wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing enabled leaves the variable null, so !! throws a NullPointerException rather
        // than defaulting to false.
        return OnSmartSetLanralixSuccess(enabled = enabled!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSmartSetLanralixSuccess) {
        // Only the name and value are written here; the enclosing object is already open, as it is
        // when TypenameUnionAdapter delegates here.
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }

    val RESPONSE_NAMES = listOf("enabled")
}

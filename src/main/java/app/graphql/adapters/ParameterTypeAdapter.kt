package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType

/**
 * The ParameterType enum as its raw string, in the form of the other enum adapters here.
 */
object ParameterTypeAdapter : Adapter<ParameterType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParameterType {
        val value = reader.nextString()
        return ParameterType.values().firstOrNull { it.rawValue == value } ?: ParameterType.UNKNOWN__
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParameterType) {
        writer.value(value.rawValue)
    }
}

/*
 * Maps an offer summary parameter to and from JSON as two required strings, name and value.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.Parameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Name/value pair
 */
object NameValuePairAdapter5 : Adapter<Parameter> {
    /**
     * Index 0 is name and index 1 is value, and the when branches in fromJson depend on this
     * order.
     */
    val RESPONSE_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter {
        var name: String? = null
        var value: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are forced with !!, so a parameter missing either one throws
        // NullPointerException rather than being built with a null.
        return Parameter(
            name = name!!,
            value = value!!,
        )
    }

    /**
     * The fields are always written as name then value, whatever order they arrived in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

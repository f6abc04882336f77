/*
 * Converts one selectable option of a parameter between JSON and Parameter.Option. It reads id,
 * value and hasRelatedParameter by their index in RESPONSE_NAMES and writes them back in the same
 * order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter responsible for reading and writing a single parameter option.
 */
object ValueParameterAdapter: Adapter<Parameter.Option> {

    val RESPONSE_NAMES = listOf("id", "value", "hasRelatedParameter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.Option {

        // id goes through AnyAdapter, so it stays in its raw JSON form, such as a string or a
        // number.
        var id: Any? = null
        var value: String? = null
        var hasRelatedParameter: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasRelatedParameter = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three fields are required: any missing one makes its !! throw NullPointerException,
        // so a partial option fails the whole read.
        return Parameter.Option(id = id!!, value = value!!, hasRelatedParameter = hasRelatedParameter!!)
    }

    /**
     * Emits names and values only; the caller opens and closes the surrounding JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.Option) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("hasRelatedParameter")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasRelatedParameter)
    }
}

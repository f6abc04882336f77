/*
 * Converts a text-kind parameter between JSON and Parameter.StringParameter. ParameterAdapter
 * calls its read and write functions directly once __typename selects the StringParameter kind.
 * Reading collects seven fields by their index in RESPONSE_NAMES and then builds the object;
 * writing emits the same seven fields in the same order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Read/write text parameter (e.g., string)
 */
object StringParameterAdapter : Adapter<Parameter.StringParameter> {

    /**
     * Each position is the key of a when branch in readStringParameter, so adding or reordering
     * names needs matching branch changes.
     */
    val RESPONSE_NAMES = listOf("id", "name", "unit", "isMultiselect", "maximumLength", "minimumLength", "required")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.StringParameter =
        readStringParameter(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.StringParameter) =
        writeStringParameter(writer, customScalarAdapters, value)

    fun readStringParameter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.StringParameter {

        // id is read with AnyAdapter, so it keeps whatever form the JSON gives it, such as a
        // string or a number, with no conversion.
        var id: Any? = null
        var name: String? = null
        var unit: String? = null
        var isMultiselect: Boolean? = null
        var maximumLength: Int? = null
        var minimumLength: Int? = null
        var required: Boolean? = null

        // Fields are accepted in any order, and a repeated name overwrites the earlier value;
        // reading stops at the first selectName result outside 0..6.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isMultiselect = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> maximumLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> minimumLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id, name, isMultiselect and required must be present, or their !! throws
        // NullPointerException. unit, maximumLength and minimumLength may be absent and then stay
        // null.
        return Parameter.StringParameter(id!!, name!!, unit, isMultiselect!!, maximumLength, minimumLength, required!!)
    }

    /**
     * Writes into an object the caller has already opened. A null unit or a null length limit is
     * written as JSON null rather than left out.
     */
    fun writeStringParameter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.StringParameter) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("unit")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
        writer.name("isMultiselect")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiselect)
        writer.name("maximumLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maximumLength)
        writer.name("minimumLength")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.minimumLength)
        writer.name("required")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
    }
}

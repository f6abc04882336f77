/*
 * Maps a range-style parameter object between JSON and Parameter.IntegerParameter. fromJson and
 * toJson pass straight to readRangeParameter and writeRangeParameter, which read and write only
 * the object's fields, so the caller supplies the surrounding braces. Its seven fields are
 * NumericParameterAdapter's without floatPrecision.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeParameterAdapter : Adapter<Parameter.IntegerParameter> {
  /**
   * Branch numbers in readRangeParameter are positions in this list, for instance "maximumValue"
   * at 4, so editing the list means renumbering the when.
   */
  val FIELD_NAMES = listOf("id", "name", "unit", "isRange", "maximumValue", "minimumValue", "required")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.IntegerParameter {
    return readRangeParameter(reader, customScalarAdapters)
  }

  fun readRangeParameter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.IntegerParameter {
    var id: Any? = null
    var name: String? = null
    var unit: String? = null
    var isRange: Boolean? = null
    var maximumValue: Double? = null
    var minimumValue: Double? = null
    var required: Boolean? = null

    // Fields are matched by name, so their order in the JSON does not matter. On the first
    // unlisted result the parameter is built, and a missing id, name, isRange or required throws
    // on its !!.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isRange = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Both bounds are read as nullable doubles. A JSON null or an absent bound leaves the
        // value null, and an integer such as 10 becomes 10.0.
        4 -> maximumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> minimumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return Parameter.IntegerParameter(id!!, name!!, unit, isRange!!, maximumValue, minimumValue, required!!)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.IntegerParameter) {
    writeRangeParameter(writer, customScalarAdapters, value)
  }

  /**
   * Writes the seven fields in list order with the same adapters used for reading, so unit and the
   * two bounds may come out as JSON null.
   */
  fun writeRangeParameter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.IntegerParameter) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("unit")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    writer.name("isRange")
    // writes the value, then the name of the next field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRange); writer.name("maximumValue")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumValue)
    writer.name("minimumValue")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumValue)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
  }
}

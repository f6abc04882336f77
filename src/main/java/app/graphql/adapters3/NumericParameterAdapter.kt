/*
 * Maps a numeric parameter object between JSON fields and Parameter.FloatParameter. fromJson and
 * toJson only delegate to readNumericParameter and writeNumericParameter. Those two handle the
 * object's fields but not its braces, so the caller must already be inside the object. Reading
 * collects each field into a nullable local and builds the result once the fields run out.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NumericParameterAdapter : Adapter<Parameter.FloatParameter> {
  /**
   * selectName returns a position in this list, so each branch index below must match its entry
   * here. For example "floatPrecision" is 3 and is read by IntAdapter, so inserting or reordering
   * names means renumbering the branches.
   */
  val FIELD_NAMES = listOf("id", "name", "unit", "floatPrecision", "isRange", "maximumValue", "minimumValue", "required")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.FloatParameter {
    return readNumericParameter(reader, customScalarAdapters)
  }

  fun readNumericParameter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.FloatParameter {
    var id: Any? = null
    var name: String? = null
    var unit: String? = null
    var floatPrecision: Int? = null
    var isRange: Boolean? = null
    var maximumValue: Double? = null
    var minimumValue: Double? = null
    var required: Boolean? = null

    // Fields may arrive in any order, and a repeated key overwrites the earlier value. Once
    // selectName gives no listed index the object is built. A missing id, name, floatPrecision,
    // isRange or required throws on its !!, while unit and both bounds stay null.
    while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // AnyAdapter keeps id in whatever JSON form arrives, such as a number or a string, which
        // is why id is typed Any.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> floatPrecision = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> isRange = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> maximumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        6 -> minimumValue = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        7 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> return Parameter.FloatParameter(id!!, name!!, unit, floatPrecision!!, isRange!!, maximumValue, minimumValue, required!!)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.FloatParameter) {
    writeNumericParameter(writer, customScalarAdapters, value)
  }

  /**
   * Uses non-null adapters for id, name, floatPrecision, isRange and required, and nullable ones
   * for unit and the two bounds, matching the nullability readNumericParameter expects when
   * reading.
   */
  fun writeNumericParameter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.FloatParameter) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("unit")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    writer.name("floatPrecision")
    // each helper writes the value, then the name of the next field
    IntAdapter.toJson(writer, customScalarAdapters, value.floatPrecision); writer.name("isRange")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRange); writer.name("maximumValue")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.maximumValue)
    writer.name("minimumValue")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minimumValue)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required)
  }
}

/*
 * Maps a selectable parameter with a list of options between JSON and
 * Parameter.DictionaryParameter. fromJson and toJson delegate to readSelectParameter and
 * writeSelectParameter, which work on the fields of an object that is already open. Options are
 * nested objects read through ValueParameterAdapter, and requiredDueToOfferCondition goes through
 * OfferConditionAdapter.
 */
package app.graphql.adapters3

import app.graphql.adapters.OfferConditionAdapter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object SelectParameterAdapter : Adapter<Parameter.DictionaryParameter> {
  /**
   * Each entry's position is its branch number in readSelectParameter; "options" at 4, for
   * example, selects the list reader.
   */
  val FIELD_NAMES = listOf("id", "name", "unit", "isMultiselect", "options", "required", "requiredDueToOfferCondition")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.DictionaryParameter {
    return readSelectParameter(reader, customScalarAdapters)
  }

  fun readSelectParameter(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parameter.DictionaryParameter {
    var id: Any? = null
    var name: String? = null
    var unit: String? = null
    var isMultiselect: Boolean? = null
    var options: List<ValueParameter>? = null
    var required: Boolean? = null
    var requiredDueToOfferCondition: List<OfferCondition?>? = null

    // The parameter is built once selectName returns no listed index. id, name, isMultiselect,
    // options and required must be present and non-null or their !! throws, while unit and
    // requiredDueToOfferCondition may be missing.
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> unit = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isMultiselect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // list() expects a JSON array, and ObjectAdapter handles each element's braces. options is
        // therefore a non-null list with no null elements, and an empty array gives an empty list.
        4 -> options = ObjectAdapter(ValueParameterAdapter, false).list().fromJson(reader, customScalarAdapters)
        5 -> required = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The adapters compose from the inside out: a nullable element, a list of those, then a
        // nullable list. A JSON null gives a null list, and an array holding null keeps that null
        // as an element.
        6 -> requiredDueToOfferCondition = OfferConditionAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> return Parameter.DictionaryParameter(
          id!!, name!!, unit, isMultiselect!!, options!!, required!!,
          requiredDueToOfferCondition)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.DictionaryParameter) {
    this.writeSelectParameter(writer, customScalarAdapters, value)
  }

  fun writeSelectParameter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parameter.DictionaryParameter) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("unit")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unit)
    writer.name("isMultiselect")
    // writes the value, then the name of the next field
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMultiselect); writer.name("options")

    // Writes options as a JSON array, with ObjectAdapter wrapping each element in its own object.
    ObjectAdapter(ValueParameterAdapter, false).list().toJson(writer, customScalarAdapters, value.options)
    writer.name("required")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.required); writer.name("requiredDueToOfferCondition")

    OfferConditionAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.requiredDueToOfferCondition)
  }
}

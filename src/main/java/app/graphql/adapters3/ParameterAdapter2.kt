/*
 * Converts a SavedParameter to and from JSON. It reads id, type, name and value by name in any
 * order and writes them back in that order. type is an enum exchanged as its raw string. value is
 * a nested, required object handed to ParameterValueAdapter through a buffered ObjectAdapter that
 * is not wrapped in nullable().
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType

object ParameterAdapter2 : Adapter<SavedParameter> {

  val FIELD_NAMES = listOf("id", "type", "name", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedParameter {
    var id: Any? = null
    var type: ParameterType? = null
    var name: String? = null
    var value: SavedParameter.Value? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // Compares the raw string with each ParameterType's rawValue. A string that matches no
          // constant becomes UNKNOWN__ instead of causing a failure.
          val __type = reader.nextString()!!
          type = ParameterType.values().find { it.rawValue == __type } ?: ParameterType.UNKNOWN__
        }
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Buffering is what lets ParameterValueAdapter rewind for each fragment it checks.
        3 -> value = ObjectAdapter(ParameterValueAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, type, name and value are all required, and any that was absent fails at its !! with a
    // NullPointerException.
    return SavedParameter(
        id = id!!,
        type = type!!,
        name = name!!,
        value = value!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavedParameter) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    writer.value(value.type.rawValue)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    ObjectAdapter(ParameterValueAdapter, true).toJson(writer, customScalarAdapters, value.value)
  }


}

package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType

object ParameterAdapter2 : X3.b_2<SavedParameter> {

  val FIELD_NAMES = listOf("id", "type", "name", "value")

  fun fromJson(reader: JsonReader, customScalarAdapters: X3.y_2): SavedParameter {
    var id: Any? = null
    var type: ParameterType? = null
    var name: String? = null
    var value: SavedParameter.Value? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = X3.d_2.g.b(reader, customScalarAdapters)
        // An unrecognised type string becomes ParameterType.UNKNOWN__ instead of failing, but a
        // null result throws at the !!.
        1 -> {
          val __type = reader.u()!!
          type = ParameterType.values().find { it.rawValue == __type } ?: ParameterType.UNKNOWN__
        }
        2 -> name = X3.d_2.a.b(reader, customScalarAdapters)
        3 -> value = X3.N_2(ParameterValueAdapter, true).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required; any one absent throws NullPointerException.
    return SavedParameter(
        id = id!!,
        type = type!!,
        name = name!!,
        value = value!!)
  }

  fun toJson(writer: b4.d_2, customScalarAdapters: X3.y_2, value: SavedParameter) {
    writer.u1("id")
    X3.d_2.g.a(writer, customScalarAdapters, value.id)
    writer.u1("type")
    // Only the enum is kept, so a type read as UNKNOWN__ is written back as UNKNOWN__.rawValue,
    // not as the string originally received.
    writer.P(value.type.rawValue)
    writer.u1("name")
    X3.d_2.a.a(writer, customScalarAdapters, value.name)
    writer.u1("value")
    X3.N_2(ParameterValueAdapter, true).a(writer, customScalarAdapters, value.value)
  }

  // Interface entry points delegate to the adapter functions above.
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): SavedParameter =
      fromJson(reader, customScalarAdapters)

  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: SavedParameter) =
      toJson(writer, customScalarAdapters, value)
}

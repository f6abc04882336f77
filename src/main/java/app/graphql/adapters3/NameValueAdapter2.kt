/*
 * Reads and writes the name and value strings of SystemChatMessage.OnNameAndValue as fields of a
 * JSON object opened by the caller, and both strings are required.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter2 : Adapter<SystemChatMessage.OnNameAndValue> {
    val FIELD_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemChatMessage.OnNameAndValue {
        var _name: String? = null
        var _value: String? = null

        // Each listed name fills its slot, and a repeated name overwrites the earlier value. Any
        // other result of selectName, such as the end of the object, ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either string is absent, the !! throws.
        return SystemChatMessage.OnNameAndValue(_name!!, _value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemChatMessage.OnNameAndValue) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

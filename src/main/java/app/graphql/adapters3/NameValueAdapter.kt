/*
 * Reads and writes MyOffer.OnNameAndValue, a plain object holding two required strings, name and
 * value. fromJson fills in whichever of the two keys appear, in any order, then rejects the object
 * if either is missing. toJson always writes name before value.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValueAdapter : Adapter<MyOffer.OnNameAndValue> {
    val RESPONSE_NAMES = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.OnNameAndValue {
        var name: String? = null
        var value: String? = null
        while (true) {
            // Index 0 means the key was "name" and index 1 means "value", matching RESPONSE_NAMES;
            // a repeated key overwrites the earlier string.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"name":"Size","value":"M"} gives OnNameAndValue("Size","M"), while
        // {"name":"Size"} throws NullPointerException on value!!.
        return MyOffer.OnNameAndValue(
                name = name!!,
                value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.OnNameAndValue) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

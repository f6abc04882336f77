/*
 * Maps a listing parameter option made of two required fields: an id of any JSON type and a string
 * value.
 */
package app.graphql.adapters2

import app.graphql2.ListingParametersQuery.Option
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val IdValueAdapter = object : Adapter<Option> {
    val responseNames = listOf("id", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
        var id: Any? = null
        var value: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // AnyAdapter keeps id as whatever JSON value it finds, such as a string, a number
                // or an object, and does not convert it to one fixed type.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. If either one is absent, `!!` throws NullPointerException.
        return Option(
            id = id!!,
            value = value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Option) {
        writer.name("id")
        // id is written by AnyAdapter, so the runtime type of the stored value decides its JSON
        // form.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

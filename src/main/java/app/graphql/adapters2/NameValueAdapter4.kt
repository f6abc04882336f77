/*
 * Converts a name/value pair type-case of the DraraRix query between JSON and its Kotlin class,
 * with both parts as required strings.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameValueAdapter4 : Adapter<DraraRixQuery.OnNameAndValue> {
    val responseNames = listOf("name", "value")

    /**
     * Each key is routed to its branch by its index in responseNames. If either key is missing,
     * the matching !! throws a NullPointerException instead of building a half-filled object.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DraraRixQuery.OnNameAndValue {
        var name: String? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DraraRixQuery.OnNameAndValue(
            name = name!!,
            value = value!!
        )
    }

    /**
     * Writes name before value, in the same order as responseNames.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DraraRixQuery.OnNameAndValue
    ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

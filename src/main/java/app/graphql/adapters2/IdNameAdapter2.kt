/*
 * Parses and writes one search suggestion from the listing suggestion query, made up of an id and
 * a name.
 */
package app.graphql.adapters2

import app.graphql2.ListingSearchSuggestionQuery.Suggestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter2 : Adapter<Suggestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Suggestion {
        // The id is read with AnyAdapter, so it keeps whatever JSON shape arrives, such as a
        // string or a number, and is written back the same way.
        var id: Any? = null
        var name: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required, and a missing id or name throws at its !!. The positional
        // arguments follow the constructor order: id, then name.
        return Suggestion(
            id!!,
            name!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Suggestion) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    /**
     * In fromJson, index 0 selects id and index 1 selects name.
     */
    val RESPONSE_NAMES = listOf("id", "name")
}

/*
 * Converts a ListingCategory.CategoryParent2 to and from an id and a name. The work is done inside
 * fromJson and toJson directly, rather than through separate readValue and writeValue helpers.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<ListingCategory.CategoryParent2> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingCategory.CategoryParent2
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ListingCategory.CategoryParent2 {
        var id: Any? = null
        var name: String? = null
        while (true) {
            // responseNames is initialised with the object, before any fromJson call, so declaring
            // it below this method does not leave it null here; index 0 is id and 1 is name.
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: a JSON object missing either key makes the matching !! throw.
        return ListingCategory.CategoryParent2(
            id = id!!,
            name = name!!,
        )
    }

    val responseNames = listOf("id", "name")
}

/*
 * Turns a category suggestion object into CategoriesSuggestion. This adapter extracts __typename,
 * and CategoryAdapter reads the category fields from the same object after a rewind. Writing
 * mirrors that: __typename comes first, and CategoryAdapter's fields are appended to the same
 * object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CategoryAdapter
import app.graphql2.SuggestedCategoriesQuery.CategoriesSuggestion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter5 : Adapter<CategoriesSuggestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesSuggestion {
        var typename: String? = null
        // The loop stops at the first selectName result other than 0, the index of __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // A missing __typename throws at !! before CategoryAdapter is called.
        return CategoriesSuggestion(
            typename = typename!!,
            categoryItem = CategoryAdapter.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoriesSuggestion) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // CategoryAdapter is given no field name, so its output is merged into the current object
        // rather than nested under a key.
        CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryItem)
    }

    /**
     * With a single entry, only index 0 has a meaning in fromJson.
     */
    val RESPONSE_NAMES = listOf("__typename")
}

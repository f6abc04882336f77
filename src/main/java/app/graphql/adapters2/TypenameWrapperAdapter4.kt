/*
 * Builds one Subcategory. A first pass reads __typename, then the reader rewinds and
 * CategoryAdapter reads the same object for its category fields.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CategoryAdapter
import app.graphql2.SubcategoriesQuery.Subcategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val TypenameWrapperAdapter4 = object : Adapter<Subcategory> {
    val responseNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subcategory {
        var typename: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The first pass used up the object, so rewind is needed before CategoryAdapter reads it.
        // SubcategoriesAdapter wraps this adapter in obj(true), which buffers each element so the
        // rewind can happen.
        reader.rewind()
        val categoryItem = CategoryAdapter.fromJson(reader, customScalarAdapters)

        // categoryItem is passed by position as the second constructor argument. A missing
        // __typename makes `!!` throw NullPointerException.
        return Subcategory(
            __typename = typename!!,
            categoryItem
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subcategory) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CategoryAdapter.responseNames
        // The category fields go into the same open object as __typename, with no field name of
        // their own.
        CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryItem)
    }
}

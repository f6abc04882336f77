/*
 * Reads and writes the root of the subcategories query: a required list in which every element is
 * converted by TypenameWrapperAdapter4.
 */
package app.graphql.adapters2

import app.graphql2.SubcategoriesQuery.Subcategory
import app.graphql2.SubcategoriesQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

val SubcategoriesAdapter = object : Adapter<Data> {
    val responseNames = listOf("subcategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var subcategories: List<Subcategory>? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) buffers each element before TypenameWrapperAdapter4 reads it. That
                // adapter needs the buffering because it rewinds to read the same element twice.
                // The elements are not marked nullable.
                0 -> subcategories = TypenameWrapperAdapter4.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing subcategories field makes `!!` throw NullPointerException. An empty array
        // gives an empty list.
        return Data(
            subcategories = subcategories!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("subcategories")
        TypenameWrapperAdapter4.obj(true).list().toJson(writer, customScalarAdapters, value.subcategories)
    }
}

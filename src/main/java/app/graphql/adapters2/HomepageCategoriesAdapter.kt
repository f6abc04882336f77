/*
 * Handles the top-level data of the homepage categories query: one required array of category
 * objects. Each element is read or written by CategoryAdapter2 wrapped in obj(), which handles
 * that element's braces.
 */
package app.graphql.adapters2

import app.graphql2.HomepageCategoriesQuery.Data
import app.graphql2.HomepageCategoriesQuery.HomepageCategory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object HomepageCategoriesAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf("homepageCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var homepageCategories: List<HomepageCategory>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Neither the list nor its elements may be null. An empty array gives an empty
                // list, while a missing key makes the !! on return throw.
                0 -> homepageCategories = CategoryAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> return Data(homepageCategories!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("homepageCategories")
        CategoryAdapter2.obj().list().toJson(writer, customScalarAdapters, value.homepageCategories)
    }
}

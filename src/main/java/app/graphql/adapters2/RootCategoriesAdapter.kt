/*
 * Converts BaseCategoriesQuery.Data, a required list of root categories, between JSON and the
 * model, and delegates each element to TypenameAdapter2.
 */
package app.graphql.adapters2

import app.graphql2.BaseCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object RootCategoriesAdapter : Adapter<BaseCategoriesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "rootCategories"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseCategoriesQuery.Data) {
    writer.name("rootCategories")
    TypenameAdapter2.obj(true).list().toJson(writer, customScalarAdapters, value.rootCategories)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseCategoriesQuery.Data {
var rootCategories: List<BaseCategoriesQuery.RootCategory>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element before TypenameAdapter2 reads it; that adapter's fromJson
        // rewinds over the same object to read it a second time.
        0 -> rootCategories = TypenameAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An empty JSON array gives an empty list, while a missing key leaves the local null and makes
    // the !! throw.
    return BaseCategoriesQuery.Data(
        rootCategories = rootCategories!!
      )
  }
}

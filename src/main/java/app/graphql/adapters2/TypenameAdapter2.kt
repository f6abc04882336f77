/*
 * Converts a root category by reading __typename, rewinding, and letting CategoryAdapter parse the
 * same JSON object into categoryItem. Writing puts __typename first and then CategoryAdapter's
 * fields into the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.CategoryAdapter
import app.graphql2.BaseCategoriesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapter2 : Adapter<BaseCategoriesQuery.RootCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BaseCategoriesQuery.RootCategory) {
    writer.name("__typename")
    (StringAdapter).toJson(writer, customScalarAdapters, value.__typename)
    CategoryAdapter.toJson(writer, customScalarAdapters, value.categoryItem)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BaseCategoriesQuery.RootCategory {
var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = (StringAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind lets CategoryAdapter re-read keys the loop has already passed;
    // RootCategoriesAdapter feeds this adapter through obj(true), which buffers each object first.
    reader.rewind()
    val categoryItem = CategoryAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException through !!, only after CategoryAdapter has
    // run.
    return BaseCategoriesQuery.RootCategory(
        __typename = typename!!,
        categoryItem = categoryItem
      )
  }
}

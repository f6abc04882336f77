/*
 * Converts the JSON object for the category summary variant of an offer form to and from its
 * model. It hands the nested category object to CategoryAdapter in both directions.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object CategoryAdapter3 : Adapter<OfferSummaryQuery.OnOfferFormSummaryCategory> {
  val RESPONSE_NAMES = listOf("category")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferSummaryQuery.OnOfferFormSummaryCategory {
    var category: OfferSummaryQuery.Category? = null

    // selectName yields the position of a known field in RESPONSE_NAMES, and any other result ends
    // the loop, so only index 0 fills category.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> category = CategoryAdapter.obj().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // A missing category field leaves the variable null and the !! throws, so the field is
    // required.
    return OfferSummaryQuery.OnOfferFormSummaryCategory(
        category = category!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferSummaryQuery.OnOfferFormSummaryCategory
  ) {
    writer.name("category")
    CategoryAdapter.obj().toJson(writer, customScalarAdapters, value.category)
  }
}

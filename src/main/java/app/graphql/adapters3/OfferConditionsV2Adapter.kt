/*
 * Reads one offer-condition group in two passes: first its __typename, then, after rewinding the
 * reader, the whole object again through ListingOfferConditionsAdapter. This depends on
 * ListingCategoryAdapter wrapping it with obj(true), which buffers the object so that rewind
 * works.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object OfferConditionsV2Adapter : Adapter<ListingCategory.OfferConditionsV2> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): ListingCategory.OfferConditionsV2 {
    var typename: kotlin.String? = null

    while (true) {
      // Only __typename is picked out in this pass, and all other fields are left for the fragment
      // pass after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()

    val listingOfferConditions = ListingOfferConditionsAdapter.fromJson(reader, customScalarAdapters)

    return ListingCategory.OfferConditionsV2(
      typename = typename!!,
      listingOfferConditions = listingOfferConditions
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ListingCategory.OfferConditionsV2,
  ) {
    // Both parts write into one JSON object, __typename first and then the fragment's own fields,
    // mirroring the two-pass read.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ListingOfferConditionsAdapter.toJson(writer, customScalarAdapters, value.listingOfferConditions)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}

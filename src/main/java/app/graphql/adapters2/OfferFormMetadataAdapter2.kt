/*
 * Maps the top-level data of SubCategoriesMetadataQuery. Its one required field,
 * offerFormMetadata, is a nested object handled by UnsupportedCategoryAlertAdapter.
 */
package app.graphql.adapters2

import app.graphql2.SubCategoriesMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object OfferFormMetadataAdapter2 : Adapter<SubCategoriesMetadataQuery.Data> {
  val RESPONSE_NAMES = listOf("offerFormMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubCategoriesMetadataQuery.Data {
    var _offerFormMetadata: SubCategoriesMetadataQuery.OfferFormMetadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested JSON object around UnsupportedCategoryAlertAdapter,
        // which reads only the names inside it.
        0 -> _offerFormMetadata = UnsupportedCategoryAlertAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If offerFormMetadata never appeared, the !! throws, so a response without it is rejected
    // instead of yielding Data with a missing field.
    return SubCategoriesMetadataQuery.Data(
        offerFormMetadata = _offerFormMetadata!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubCategoriesMetadataQuery.Data) {
    writer.name("offerFormMetadata")
    UnsupportedCategoryAlertAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormMetadata)
  }
}

/*
 * Maps the data of the parameters metadata query, handing each of its three fields to its own
 * adapter: the form metadata, the list of form products and the list of condition entries. All
 * three fields must be present on read, and toJson writes them in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapters2

import app.graphql2.ParametersMetadataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

internal object OfferFormMetadataAdapter5 : Adapter<ParametersMetadataQuery.Data> {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering this list
   * without the branches would route fields to the wrong adapters.
   */
  val RESPONSE_NAMES = listOf("offerFormMetadata", "offerFormProducts", "conditionsMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParametersMetadataQuery.Data {
    var offerFormMetadata: ParametersMetadataQuery.OfferFormMetadata? = null
    var offerFormProducts: List<ParametersMetadataQuery.OfferFormProduct>? = null
    var conditionsMetadata: List<ParametersMetadataQuery.ConditionsMetadatum?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> offerFormMetadata = ParameterSectionAdapter.obj().fromJson(reader, customScalarAdapters)

        // offerFormProducts is a non-null list with non-null elements, unlike conditionsMetadata
        // below.
        1 -> offerFormProducts = OfferCardAdapter.obj().list().fromJson(reader, customScalarAdapters)

        // Here the list itself must be present, but single entries may be null.
        2 -> conditionsMetadata = OfferFormMessageAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // If any of the three fields is absent from the JSON, its variable stays null and the matching
    // !! throws.
    return ParametersMetadataQuery.Data(
        offerFormMetadata = offerFormMetadata!!,
        offerFormProducts = offerFormProducts!!,
        conditionsMetadata = conditionsMetadata!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ParametersMetadataQuery.Data
  ) {
    writer.name("offerFormMetadata")
    ParameterSectionAdapter.obj().toJson(writer,
        customScalarAdapters, value.offerFormMetadata)

    writer.name("offerFormProducts")
    OfferCardAdapter.obj().list().toJson(writer, customScalarAdapters, value.offerFormProducts)

    writer.name("conditionsMetadata")
    OfferFormMessageAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.conditionsMetadata)
  }
}

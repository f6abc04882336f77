/*
 * Converts the data root of the parameters query, which holds a required list of offer-form
 * parameters and an optional energy-efficiency-class metadata object. ParameterResultAdapter
 * parses each list element as a buffered object, and the adapter imported as ParameterAdapter
 * handles the metadata. toJson writes both fields back in the same order.
 */
package app.graphql.adapters2

import app.graphql.adapters2.ParameterAdapter2 as ParameterAdapter

import app.graphql2.ZenreRixParametersQuery.OfferFormEnergyEfficiencyClassMetadata
import app.graphql2.ZenreRixParametersQuery.OfferFormParameter as ParameterResult
import app.graphql2.ZenreRixParametersQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfferFormAdapter4 : Adapter<Data> {
  val RESPONSE_NAMES = listOf("offerFormParameters", "offerFormEnergyEfficiencyClassMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var offerFormParameters: List<ParameterResult>? = null
    var offerFormEnergyEfficiencyClassMetadata: OfferFormEnergyEfficiencyClassMetadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Neither the list nor its elements may be null. An empty JSON array yields an empty list.
        0 -> offerFormParameters = ParameterResultAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        1 -> offerFormEnergyEfficiencyClassMetadata = ParameterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only offerFormParameters is forced with !!. A missing or null metadata field leaves that
    // property null.
    return Data(
      offerFormParameters = offerFormParameters!!,
      offerFormEnergyEfficiencyClassMetadata = offerFormEnergyEfficiencyClassMetadata
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("offerFormParameters")
    ParameterResultAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.offerFormParameters)
    writer.name("offerFormEnergyEfficiencyClassMetadata")
    ParameterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.offerFormEnergyEfficiencyClassMetadata)
  }
}

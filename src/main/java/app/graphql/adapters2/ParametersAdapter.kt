/*
 * Serializes the parameters part of an offer form summary. It is a required JSON array whose
 * elements are objects handled by NameValuePairAdapter5 through obj and list.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryParameters
import app.graphql2.OfferSummaryQuery.Parameter

object ParametersAdapter : Adapter<OnOfferFormSummaryParameters> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryParameters {
    var _parameters: List<Parameter>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _parameters = NameValuePairAdapter5.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing parameters key throws a NullPointerException at !!, while an empty array is
    // accepted and gives an empty list.
    return OnOfferFormSummaryParameters(
      parameters = _parameters!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryParameters) {
    writer.name("parameters")
    // Writes with the same obj().list() chain used for reading, so the output has the shape
    // fromJson expects.
    NameValuePairAdapter5.obj().list().toJson(writer, customScalarAdapters, value.parameters)
  }

  val RESPONSE_NAMES = listOf("parameters")
}

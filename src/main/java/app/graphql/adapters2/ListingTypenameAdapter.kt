/*
 * Builds an Offer_parameter in two passes over one JSON object. The first pass picks out only
 * __typename. The reader is then rewound so that ParameterAdapter can parse the same object into
 * the fragment part.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ParameterAdapter
import app.graphql2.OfferFormRelatedParametersQuery.Offer_parameter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingTypenameAdapter : Adapter<Offer_parameter> {
  val responseNames = listOf("__typename")

  /**
   * The first loop skips every key except __typename. Because rewind restarts at the beginning of
   * the current object, the reader handed in must support rewinding.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Offer_parameter {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val parameter = ParameterAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename throws NullPointerException here, after ParameterAdapter has already
    // run.
    return Offer_parameter(
      __typename = typename!!,
      parameter = parameter
    )
  }

  /**
   * The fragment's fields go straight into the same object after __typename, with no key of their
   * own, which mirrors how fromJson reads them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Offer_parameter) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ParameterAdapter.toJson(writer, customScalarAdapters, value.parameter)
  }
}

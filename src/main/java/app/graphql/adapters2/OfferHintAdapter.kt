/*
 * Converts FormLabelsQuery.NegotiationsMetadata between JSON and Kotlin. It has two required hint
 * strings, an optional availabilityHint and a required integer maxQuantity. fromJson collects the
 * values by key, and presence is enforced only when the result is built.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.FormLabelsQuery

object OfferHintAdapter : Adapter<FormLabelsQuery.NegotiationsMetadata> {
  val RESPONSE_NAMES: List<String> = listOf(
    "hintTitle",
    "hintDescription",
    "availabilityHint",
    "maxQuantity"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FormLabelsQuery.NegotiationsMetadata {
    var _hintTitle: String? = null
    var _hintDescription: String? = null
    var _availabilityHint: String? = null
    var _maxQuantity: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter and IntAdapter are the non-null variants, and only availabilityHint goes
        // through NullableStringAdapter.
        0 -> _hintTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hintDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _availabilityHint = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _maxQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments make the order here independent of the read order above. If hintTitle,
    // hintDescription or maxQuantity is absent, !! throws NullPointerException, while an absent
    // availabilityHint just stays null.
    return FormLabelsQuery.NegotiationsMetadata(
      hintTitle = _hintTitle!!,
      maxQuantity = _maxQuantity!!,
      hintDescription = _hintDescription!!,
      availabilityHint = _availabilityHint
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FormLabelsQuery.NegotiationsMetadata,
  ) {
    // Keys are written in the order of RESPONSE_NAMES, which differs from the constructor argument
    // order used in fromJson.
    writer.name("hintTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.hintTitle)
    writer.name("hintDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.hintDescription)
    writer.name("availabilityHint")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.availabilityHint)
    // maxQuantity is a non-null Int and is written as a JSON number.
    writer.name("maxQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.maxQuantity)
  }
}

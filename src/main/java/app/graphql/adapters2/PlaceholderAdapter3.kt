/*
 * Reads and writes OfferSummaryQuery.OnOfferFormSummaryPlaceholder12, an object whose only field
 * is the required string placeholder. fromJson and toJson do the work. readPlaceholder and
 * writePlaceholder forward to them unchanged, so either name gives the same result.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceholderAdapter3 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder12> {
  val RESPONSE_NAMES = listOf("placeholder")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): OfferSummaryQuery.OnOfferFormSummaryPlaceholder12 {
    var placeholder: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> break@loop
      }
    }

    // An object with no placeholder field reaches this line with null and throws
    // NullPointerException at the !!.
    return OfferSummaryQuery.OnOfferFormSummaryPlaceholder12(placeholder!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder12,
  ) {
    // Writes only the field. The surrounding braces are the caller's job, mirroring fromJson,
    // which starts inside the object.
    writer.name("placeholder")
    StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
  }

    // Callers use these names for the Adapter functions.
    fun writePlaceholder(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder12) = toJson(writer, customScalarAdapters, value)

    /**
     * Takes the same arguments and gives the same result as fromJson, so the reader must already
     * be positioned inside the object.
     */
    fun readPlaceholder(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryPlaceholder12 = fromJson(reader, customScalarAdapters)
}

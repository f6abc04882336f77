/*
 * Converts OfferSummaryQuery.OnOfferFormSummaryNamedValue7, a pair of required name and value
 * strings, between JSON and Kotlin. fromJson fills both in one pass over the object, and toJson
 * writes them back in the same order. writeNameValuePair just forwards to toJson.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery

object NameValuePairAdapter3 : Adapter<OfferSummaryQuery.OnOfferFormSummaryNamedValue7> {
  val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "value"
  )

  /**
   * The keys may come in either order, because each branch is chosen by the key's position in
   * RESPONSE_NAMES.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferSummaryQuery.OnOfferFormSummaryNamedValue7 {
    var _name: String? = null
    var _value: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If either key never appeared, its variable is still null and !! throws NullPointerException.
    return OfferSummaryQuery.OnOfferFormSummaryNamedValue7(
      name = _name!!,
      `value` = _value!!
    )
  }

  /**
   * The enclosing object must already be open when this is called, since only the two named
   * entries are written.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferSummaryQuery.OnOfferFormSummaryNamedValue7,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

    // Callers use these names for the Adapter functions.
    fun writeNameValuePair(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryNamedValue7) = toJson(writer, customScalarAdapters, value)
}

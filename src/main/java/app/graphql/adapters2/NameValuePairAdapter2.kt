/*
 * Maps an object with two required strings, name and value, to OnOfferFormSummaryNamedValue6 and
 * writes them back in a fixed order.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValuePairAdapter2 : Adapter<OnOfferFormSummaryNamedValue6> {
  val responseNames = listOf("name", "value")

  /**
   * The keys may arrive in either order. Example: value b followed by name a still gives name a
   * and value b. If either key is missing, its !! throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue6 {
    var name: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnOfferFormSummaryNamedValue6(
      name = name!!,
      value = value!!
    )
  }

  /**
   * Inside this method, value is the whole object being written, and value.value is its string
   * field.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryNamedValue6) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("value")
    // The name is always written before the value, whatever order was read.
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

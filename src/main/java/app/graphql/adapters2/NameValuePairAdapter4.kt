/*
 * Serializes OnOfferFormSummaryNamedValue of the offer summary query as a pair of non-null
 * strings, name and value, without writing the surrounding braces. fromJson collects both keys in
 * any order, and the readNameValue and writeNameValue helpers delegate straight to fromJson and
 * toJson.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NameValuePairAdapter4 : Adapter<OnOfferFormSummaryNamedValue> {
   val RESPONSE_NAMES = listOf("name", "value")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue {
      var name: String? = null
      var value: String? = null

      while(true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // Construction needs both strings, so {"value":"3"} with no name makes the !! throw
      // NullPointerException.
      return OnOfferFormSummaryNamedValue(name!!, value!!)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
   OnOfferFormSummaryNamedValue) {
      // Keys are written in RESPONSE_NAMES order, name before value.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
   }

    // Callers use these names for the Adapter functions.
    fun readNameValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryNamedValue = fromJson(reader, customScalarAdapters)

    fun writeNameValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryNamedValue) = toJson(writer, customScalarAdapters, value)
}

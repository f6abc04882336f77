/*
 * Converts an offer summary error object into OnOfferFormSummaryError4 and back, through one
 * required "error" string; the caller handles the braces around the object.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorFieldAdapter2 : Adapter<OnOfferFormSummaryError4> {
   val RESPONSE_NAMES = listOf("error")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError4 {
      var error: String? = null
      // selectName skips names not in RESPONSE_NAMES and returns -1 at the end of the object,
      // which ends the loop; if "error" appears twice, the later value is kept.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // "!!" throws when "error" was missing, so the whole parse fails instead of returning a
      // partial object.
      return OnOfferFormSummaryError4(error = error!!)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError4) {
      writer.name("error")
      StringAdapter.toJson(writer, customScalarAdapters, value.error)
   }
}

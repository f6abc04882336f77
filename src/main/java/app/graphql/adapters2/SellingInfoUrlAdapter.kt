/*
 * Reads and writes the restriction variant that holds one required "possibilityOfSellingInfoUrl"
 * string; it handles only the field, not the braces around it.
 */
package app.graphql.adapters2

import app.graphql2.UserRestrictionsQuery.OnRestrictionOutsideEuropeanUnion
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SellingInfoUrlAdapter : Adapter<OnRestrictionOutsideEuropeanUnion> {
   val RESPONSE_NAMES = listOf("possibilityOfSellingInfoUrl")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRestrictionOutsideEuropeanUnion {
      var possibilityOfSellingInfoUrl: String? = null
      // The loop ends when selectName returns -1 at the end of the object, after it has skipped
      // any other names.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> possibilityOfSellingInfoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // "!!" throws if the URL was missing from the response, so no object is built with a null
      // required field.
      return OnRestrictionOutsideEuropeanUnion(
         possibilityOfSellingInfoUrl = possibilityOfSellingInfoUrl!!
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRestrictionOutsideEuropeanUnion) {
      writer.name("possibilityOfSellingInfoUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.possibilityOfSellingInfoUrl)
   }
}

/*
 * Reads and writes a Condition as one "errorMessage" field, which may be absent or JSON null.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.Condition
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorMessageAdapter20 : Adapter<Condition> {
   val RESPONSE_NAMES = listOf("errorMessage")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Condition {
      var errorMessage: String? = null
      // selectName returns 0 for "errorMessage", skips any other name, and returns -1 when the
      // object ends, which exits the loop.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // There is no "!!" check here, so a missing or null errorMessage stays null.
      return Condition(errorMessage = errorMessage)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Condition) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
   }
}

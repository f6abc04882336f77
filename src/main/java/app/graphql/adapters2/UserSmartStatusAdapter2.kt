/*
 * Maps the top-level Data of the SmartLanralix query. Its one field, userSmartStatus, is handed to
 * LanralixAdapter both when reading and when writing, and writing emits either the nested object
 * or null.
 */
package app.graphql.adapters2

import app.graphql2.SmartLanralixQuery.Data
import app.graphql2.SmartLanralixQuery.UserSmartStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserSmartStatusAdapter2 : Adapter<Data> {
   val RESPONSE_NAMES = listOf("userSmartStatus")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var userSmartStatus: UserSmartStatus? = null
      // selectName skips unknown top-level names and returns -1 at the end of the object, which
      // stops the loop.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets userSmartStatus be JSON null. obj() handles the nested object's
            // braces around LanralixAdapter.
            0 -> userSmartStatus = LanralixAdapter.obj().nullable()
               .fromJson(reader, customScalarAdapters)

            else -> break
         }
      }

      // A missing userSmartStatus is allowed and stays null, because there is no "!!" check.
      return Data(
         userSmartStatus = userSmartStatus
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("userSmartStatus")
      // This uses the same wrapper chain as reading, so a null status is written as JSON null.
      LanralixAdapter.obj().nullable()
         .toJson(writer, customScalarAdapters, value.userSmartStatus)
   }
}

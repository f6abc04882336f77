/*
 * Converts the SmartLanralix of ZenreRixSubmitMutation between JSON and its object, reading and
 * writing nothing but the __typename key.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ZenreRixSubmitMutation.SmartLanralix
import com.apollographql.apollo3.api.json.JsonReader

object TypenameOnlyAdapter : Adapter<SmartLanralix> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartLanralix {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No other key in the object is stored, and the loop ends as soon as selectName
                // returns anything but 0.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // SmartLanralix carries only its __typename, so selecting this type yields no other data.
        // An object without that key makes the !! throw NullPointerException.
        return SmartLanralix(typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartLanralix) {
        // Only __typename is written, so a value read and written back drops any other keys the
        // response carried.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}

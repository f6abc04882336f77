/*
 * Maps the current-user object of the smart-status query to and from JSON with one required
 * boolean. Neither method opens or closes the object, so the caller must have entered it before
 * fromJson and must wrap the output of toJson.
 */
package app.graphql.adapters2

import app.graphql2.SmartStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BusinessUserAdapter : Adapter<SmartStatusQuery.CurrentUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartStatusQuery.CurrentUser {
        var __isBusinessUser: Boolean? = null
        // Loops while the next selected name is index 0. A repeated key overwrites the earlier
        // value, and an absent key leaves null for the !! below to throw on.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __isBusinessUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return SmartStatusQuery.CurrentUser(
            isBusinessUser = __isBusinessUser!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartStatusQuery.CurrentUser) {
        writer.name("isBusinessUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isBusinessUser)
    }

    val RESPONSE_NAMES = listOf(
        "isBusinessUser"
    )
}

/*
 * Maps ExternalUserIdUser to and from one nullable integer field inside an object the caller has
 * opened, and uses the same key from fieldNames for both reading and writing.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UserQuery.ExternalUserIdUser
import com.apollographql.apollo3.api.json.JsonReader

object ExternalUserIdAdapter: Adapter<ExternalUserIdUser> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExternalUserIdUser {
        var externalUserId: Int? = null
        while (true) {
            when(reader.selectName(fieldNames)) {
                0 -> externalUserId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here: a missing field and a JSON null both leave externalUserId null, so
        // the field's absence does not make the read fail.
        return ExternalUserIdUser(externalUserId)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExternalUserIdUser,
    ) {
        writer.name("allegroUserId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.allegroUserId)
    }

    val fieldNames = listOf("allegroUserId")
}

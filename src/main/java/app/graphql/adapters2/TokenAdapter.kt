/*
 * Converts the access token result of RefreshTokenMutation, which is two token strings plus an
 * expiry time typed as OffsetDateTime. The strings go through StringAdapter. The time goes through
 * the custom scalar adapter registered for DateTimeType.type in customScalarAdapters, so its JSON
 * form is whatever that adapter reads and writes.
 */
package app.graphql.adapters2

import app.graphql2.RefreshTokenMutation
import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object TokenAdapter : Adapter<RefreshTokenMutation.OnAccessToken> {
    val FIELD_NAMES = listOf("accessToken", "accessTokenExpiresAt", "refreshToken")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.OnAccessToken {
        var accessToken: String? = null
        var accessTokenExpiresAt: OffsetDateTime? = null
        var refreshToken: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 matches "accessToken", the first entry in FIELD_NAMES; the other
                // branches follow the same order.
                0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                // The OffsetDateTime comes from whatever adapter is registered for DateTimeType.type in
                // customScalarAdapters. toJson uses the same lookup, so the value round-trips.
                1 -> accessTokenExpiresAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                2 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: if any one was missing from the response, the matching !!
        // throws and no token object is returned.
        return RefreshTokenMutation.OnAccessToken(accessToken!!, accessTokenExpiresAt!!, refreshToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.OnAccessToken) {
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("accessTokenExpiresAt")
        // The adapter is looked up on each call rather than kept, so it is whichever one this
        // call's customScalarAdapters holds.
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.accessTokenExpiresAt)
        writer.name("refreshToken")
        // toJson writes the fields in the same order as FIELD_NAMES.
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}

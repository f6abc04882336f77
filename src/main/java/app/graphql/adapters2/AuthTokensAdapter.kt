/*
 * Converts the JSON object for TokenExchangeMutation.OnAccessToken to and from its Kotlin form,
 * one field at a time. fromJson fills four locals as selectName reports which known name comes
 * next, then builds the object. toJson writes the same four names in RESPONSE_NAMES order. Neither
 * method opens or closes the JSON object, so a caller must wrap it, as obj() does for the other
 * adapters here.
 */
package app.graphql.adapters2

import app.graphql2.TokenExchangeMutation
import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object AuthTokensAdapter : Adapter<TokenExchangeMutation.OnAccessToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenExchangeMutation.OnAccessToken {
        // Locals start null so that a field which never appears can be detected: the !! checks at
        // construction then throw NullPointerException.
        var userId: Any? = null
        var accessToken: String? = null
        var accessTokenExpiresAt: OffsetDateTime? = null
        var refreshToken: String? = null

        // selectName returns the index of the next listed name, skips unknown names, and returns
        // -1 once the object has no fields left, which ends the loop. Fields may arrive in any
        // order: for accessToken before userId the calls return 1, then 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userId = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                // The expiry is a custom scalar, so its adapter is looked up by DateTimeType.type
                // and must produce an OffsetDateTime.
                2 -> accessTokenExpiresAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                3 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TokenExchangeMutation.OnAccessToken(
            userId = userId!!,
            accessToken = accessToken!!,
            accessTokenExpiresAt = accessTokenExpiresAt!!,
            refreshToken = refreshToken!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenExchangeMutation.OnAccessToken) {
        writer.name("userId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.userId)
        writer.name("accessToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("accessTokenExpiresAt")
        customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.accessTokenExpiresAt)
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }

    val RESPONSE_NAMES: List<String> = listOf("userId", "accessToken", "accessTokenExpiresAt", "refreshToken")
}

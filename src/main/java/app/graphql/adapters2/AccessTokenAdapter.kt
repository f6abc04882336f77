/*
 * Converts the token object of AllegroTokenQuery between JSON and OnAllegroToken. The access token
 * is read as a plain string, and its expiry goes through the adapter that customScalarAdapters
 * holds for the DateTime scalar. fromJson reads only the entries inside the object, so a wrapper
 * such as obj() must open and close it; toJson likewise writes names and values without braces.
 */
package app.graphql.adapters2

import app.graphql2.AllegroTokenQuery
import app.schema.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.time.OffsetDateTime

object AccessTokenAdapter : Adapter<AllegroTokenQuery.OnAllegroToken> {
  /**
   * Indices here must match the when branches in fromJson: "accessToken" is 0 and
   * "accessTokenExpiresAt" is 1.
   */
  val RESPONSE_NAMES = listOf("accessToken", "accessTokenExpiresAt")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AllegroTokenQuery.OnAllegroToken {
    var _accessToken: String? = null
    var _accessTokenExpiresAt: OffsetDateTime? = null

    // Keys may arrive in either order, and a repeated key overwrites the earlier value; any
    // selectName result other than 0 or 1 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _accessTokenExpiresAt = customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either was missing or JSON null, !! throws NullPointerException
    // instead of building the object.
    return AllegroTokenQuery.OnAllegroToken(
      accessToken = _accessToken!!,
      accessTokenExpiresAt = _accessTokenExpiresAt!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllegroTokenQuery.OnAllegroToken,
  ) {
    writer.name("accessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

    writer.name("accessTokenExpiresAt")
    customScalarAdapters.responseAdapterFor<OffsetDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.accessTokenExpiresAt)
  }
}

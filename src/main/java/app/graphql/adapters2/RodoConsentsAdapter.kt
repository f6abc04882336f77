/*
 * Top-level data adapter for RodoConsentsQuery. Its one optional field, userRodoConsents, is
 * handled by ConsentsAdapter inside a buffered, nullable object wrapper, in both directions.
 */
package app.graphql.adapters2

import app.graphql2.RodoConsentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object RodoConsentsAdapter : Adapter<RodoConsentsQuery.Data> {
  public val responseNames: List<String> = listOf("userRodoConsents")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RodoConsentsQuery.Data {
    var userRodoConsents: RodoConsentsQuery.UserRodoConsents?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // Because the local starts as null and nullable() maps a JSON null to null, both a null
        // and a missing key produce Data(userRodoConsents = null) without error.
        0 -> userRodoConsents=
            ConsentsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RodoConsentsQuery.Data(
      userRodoConsents = userRodoConsents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RodoConsentsQuery.Data
  ) {
    writer.name("userRodoConsents")
    // Writing uses the same obj(true).nullable() chain and emits JSON null when userRodoConsents
    // is null.
    ConsentsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.userRodoConsents)
  }
}

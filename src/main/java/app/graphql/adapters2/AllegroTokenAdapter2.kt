/*
 * Reads and writes the top-level data of AllegroTokenQuery, which holds one required allegroToken
 * field. The nested object is handled by the adapter imported as AllegroTokenAdapter, wrapped by
 * obj(true) so the object is buffered before that adapter reads it. The same buffered wrapper is
 * used when writing.
 */
package app.graphql.adapters2

import app.graphql.adapters2.AuthTokenAdapter as AllegroTokenAdapter

import app.graphql2.AllegroTokenQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AllegroTokenAdapter2 : Adapter<AllegroTokenQuery.Data> {
  val RESPONSE_NAMES = listOf("allegroToken")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AllegroTokenQuery.Data {
    var _allegroToken: AllegroTokenQuery.AllegroToken? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _allegroToken = AllegroTokenAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null allegroToken makes !! throw rather than return Data.
    return AllegroTokenQuery.Data(
      allegroToken = _allegroToken!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AllegroTokenQuery.Data,
  ) {
    writer.name("allegroToken")
    AllegroTokenAdapter.obj(true).toJson(writer, customScalarAdapters, value.allegroToken)
  }
}

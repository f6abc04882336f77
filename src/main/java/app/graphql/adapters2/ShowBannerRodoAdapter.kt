/*
 * Converts the RODO banner variant of the consents query between JSON and its model; its only
 * field is the required boolean showBannerRodo.
 */
package app.graphql.adapters2

import app.graphql2.RodoConsentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ShowBannerRodoAdapter : Adapter<RodoConsentsQuery.OnRodoBanner> {
  val RESPONSE_NAMES = listOf("showBannerRodo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RodoConsentsQuery.OnRodoBanner {
    var showBannerRodo: Boolean? = null

    // Only one name is listed, so any other result from selectName ends the read.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> showBannerRodo = BooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Without the field the variable stays null and the !! throws, so an absent flag is an error,
    // not false.
    return RodoConsentsQuery.OnRodoBanner(
        showBannerRodo = showBannerRodo!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RodoConsentsQuery.OnRodoBanner
  ) {
    writer.name("showBannerRodo")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.showBannerRodo)
  }
}

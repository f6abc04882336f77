/*
 * Reads and writes ListingOfferConditions as two required string fields, id and title, of a JSON
 * object the caller has already opened.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ListingOfferConditionsAdapter : Adapter<ListingOfferConditions> {
  /**
   * selectName returns the position in this list, and the when branches below are numbered by it.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "title")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingOfferConditions {
    var id: String? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If id or title is missing from the object, the !! throws NullPointerException instead of
    // building a partial value.
    return ListingOfferConditions(
      id = id!!,
      title = title!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingOfferConditions) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }
}

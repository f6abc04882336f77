/*
 * Converts selling statistics, two strings and three integer counts, between JSON and
 * OnSellingStatistics. fromJson gathers the five fields into nullable locals and then requires all
 * of them. toJson writes them back in the order of RESPONSE_NAMES into an object the caller
 * frames.
 */
package app.graphql.adapters2

import app.graphql2.SellingDataQuery.OnSellingStatistics
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatsAdapter : Adapter<OnSellingStatistics> {
  /**
   * Indices 0 to 4 drive the when branches in fromJson, so this list and those branches must
   * change together.
   */
  val RESPONSE_NAMES = listOf("title", "subtitle", "views", "follows", "messages")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSellingStatistics {
    var title: String? = null
    var subtitle: String? = null
    var views: Int? = null
    var follows: Int? = null
    var messages: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> views = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> follows = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> messages = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is forced with !!. For example, an object with title, subtitle and views 12 but
    // no follows or messages throws at follows!! rather than defaulting the count to 0.
    return OnSellingStatistics(
      title = title!!,
      subtitle = subtitle!!,
      views = views!!,
      follows = follows!!,
      messages = messages!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSellingStatistics) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("subtitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("views")
    IntAdapter.toJson(writer, customScalarAdapters, value.views)
    writer.name("follows")
    IntAdapter.toJson(writer, customScalarAdapters, value.follows)
    writer.name("messages")
    IntAdapter.toJson(writer, customScalarAdapters, value.messages)
  }
}

/*
 * Reads a page-info wrapper in two passes over one JSON object: first its __typename, then, after
 * rewinding, the fields PageInfoAdapter takes from that same object. toJson writes both parts flat
 * into one object in that order.
 */
package app.graphql.adapters2

import app.graphql.adapters3.PageInfoAdapter
import app.graphql2.HomepageListingQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : Adapter<PageInfo> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object again
    reader.rewind()
    // PageInfoAdapter parses this same object rather than a nested one, so its fields sit beside
    // __typename in the response.
    val _pageInfo = PageInfoAdapter.fromJson(reader, customScalarAdapters)

    return PageInfo(
      typename = typename!!,
      pageInfo = _pageInfo
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PageInfoAdapter.responseNames
    // No name is written before the fragment, so its fields land at the same level as __typename.
    PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
  }
}

/*
 * Converts the lastIncompleteCart object of LastIncompleteCartQuery into an id of any JSON type
 * and two required strings, photoUrl and url. Each key is routed by its index in RESPONSE_NAMES,
 * and toJson writes the three fields back in that same order.
 */
package app.graphql.adapters2

import app.graphql2.LastIncompleteCartQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserPhotoAdapter : Adapter<LastIncompleteCartQuery.LastIncompleteCart> {
  /**
   * Index 0 is "id", 1 is "photoUrl" and 2 is "url"; the when branches in fromJson depend on this
   * order.
   */
  val RESPONSE_NAMES = listOf("id", "photoUrl", "url")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LastIncompleteCartQuery.LastIncompleteCart {
    // id is Any because AnyAdapter returns whichever Kotlin value the JSON holds under that key.
    var _id: Any? = null
    var _photoUrl: String? = null
    var _url: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> _photoUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required: if any is absent or null, !! throws NullPointerException and
    // no cart is returned.
    return LastIncompleteCartQuery.LastIncompleteCart(
      id = _id!!,
      photoUrl = _photoUrl!!,
      url = _url!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LastIncompleteCartQuery.LastIncompleteCart,
  ) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("photoUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.photoUrl)

    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

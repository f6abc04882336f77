/*
 * Converts PageInfo to and from the four paging fields inside an open JSON object, writing them in
 * a fixed order and reading them in any order. fromJson and toJson just forward to readValue and
 * writeValue.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<PageInfo> {

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PageInfo {
    return readValue(reader, customScalarAdapters)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo,
  ) {
    return writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo,
  ) {
    // The written key order matches responseNames and the order used by PageInfo's hashCode and
    // toString, not the constructor order.
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

  }

  val responseNames = listOf("hasNextPage", "endCursor", "hasPreviousPage", "startCursor")

  fun readValue(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: String? = null
    while (true) {
      // Indexes 0 to 3 follow responseNames; the loop exits on -1, once selectName has no more
      // keys to return.
      when (reader.selectName(responseNames)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments let the constructor's own order differ from the read order. Both cursors may
    // be absent and stay null, but a missing hasNextPage or hasPreviousPage makes !! throw.
    return PageInfo(
        endCursor = endCursor,
        startCursor = startCursor,
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!
    )
  }
}

/*
 * Converts the paging info of ChatConversationsQuery, made of two required booleans and two
 * optional cursor strings. Keys are matched by name in any order on reading and are always written
 * in responseNames order.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PageInfoAdapter : Adapter<ChatConversationsQuery.PageInfo> {
  public val responseNames: List<String> = listOf("hasNextPage", "endCursor", "hasPreviousPage",
      "startCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationsQuery.PageInfo {
    var hasNextPage: Boolean?  = null
    var endCursor: String?  = null
    var hasPreviousPage: Boolean?  = null
    var startCursor: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // BooleanAdapter is non-null, while the cursors use NullableStringAdapter, so "endCursor":
        // null is accepted but "hasNextPage": null is not.
        0 -> hasNextPage= BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor= NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasPreviousPage= BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> startCursor= NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // {"hasNextPage":false,"hasPreviousPage":true} yields PageInfo(false, null, true, null),
    // because absent cursors stay null. Dropping hasNextPage instead throws NullPointerException
    // here.
    return ChatConversationsQuery.PageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor,
      hasPreviousPage = hasPreviousPage!!,
      startCursor = startCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationsQuery.PageInfo) {
    // All four keys are always written, with a null cursor written as JSON null.
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("startCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
  }
}

/*
 * Converts one edge of a ChatMessagesQuery connection, made of a node and a cursor, either of
 * which may be null. The node is read through ChatMessageAdapter wrapped by obj(true) for a
 * buffered object and by nullable() so a JSON null gives null. The cursor uses the nullable string
 * adapter.
 */
package app.graphql.adapters2

import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatEdgeAdapter : Adapter<ChatMessagesQuery.Edge> {
  val RESPONSE_NAMES = listOf("node", "cursor")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ChatMessagesQuery.Edge {
    var _node: ChatMessagesQuery.Node? = null
    var _cursor: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _node = ChatMessageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _cursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! is applied here, so a missing node or cursor simply leaves that property null.
    return ChatMessagesQuery.Edge(
      node = _node,
      cursor = _cursor,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatMessagesQuery.Edge,
  ) {
    writer.name("node")
    // The node is written before the cursor, matching the RESPONSE_NAMES order, and a null node is
    // written as JSON null.
    ChatMessageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)

    writer.name("cursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}

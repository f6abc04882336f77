/*
 * Declares to the Apollo runtime the query for the count of unread chat threads. document() gives
 * the text sent to the server, rootField() gives the selection tree built once in the companion
 * object, and adapter() gives the parser that turns a response into Data. Instances hold no state.
 */
package app.graphql2

import app.graphql.adapters2.UnreadThreadsCountAdapter
import app.schema.IntType
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.obj

/**
 * The number of chat threads with unread messages. It takes no variables, so every instance is equal.
 */
class UnreadThreadsCountQuery : Query<UnreadThreadsCountQuery.Data> {

  /**
   * The root field is named "data" and is typed as the schema's Query type. Its only child is the
   * selection in rootSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(rootSelections).build()

  override fun adapter(): ObjectAdapter<Data> = UnreadThreadsCountAdapter.obj()

  override fun id(): String = "5b0d2c1e7f4a3d9c8e6b1a2f0c4d7e9a3b5c6d8e0f1a2b3c4d5e6f708192a3b4"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UnreadThreadsCount"

  /**
   * The body is empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * This compares javaClass rather than using `is`, so an instance of a subclass is never equal to
   * one of this class.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == UnreadThreadsCountQuery::class.java

  override fun hashCode(): Int = UnreadThreadsCountQuery::class.hashCode()

  /**
   * Here unreadThreadsCount is nullable, unlike the subscription's field, because rootSelections
   * gives this object no notNull().
   */
  data class Data(
    val unreadThreadsCount: UnreadThreadsCount?,
  ) : Query.Data

  data class UnreadThreadsCount(
    val count: Int,
  )

  companion object {
    /**
     * This text must keep the same operation name as name() and the same field names and nesting
     * as rootSelections.
     */
    const val OPERATION_DOCUMENT: String = "query UnreadThreadsCount { unreadThreadsCount { count } }"

    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("unreadThreadsCount", ObjectType.Builder("UnreadThreadsCount").build())
            .selections(listOf(CompiledField.Builder("count", IntType.descriptor.notNull()).build()))
            .build()
    )
  }
}

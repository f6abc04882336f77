/*
 * Declares to Apollo the subscription that pushes the unread thread count. It has the same shape
 * as UnreadThreadsCountQuery, but its root is the schema's Subscription type, its field is
 * unreadThreadsCountChanges, and its adapter is a separate one. Each payload is parsed into
 * UnreadThreadsCountData. Instances hold no state, and equality goes by exact class.
 */
package app.graphql2

import app.graphql.adapters2.UnreadThreadsCountChangesAdapter
import app.schema.IntType
import app.schema.SubscriptionType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.obj

/**
 * Pushes the unread chat thread count whenever it changes. It takes no variables, so every instance is equal.
 */
class UnreadThreadsCountSubscription : Subscription<UnreadThreadsCountSubscription.UnreadThreadsCountData> {

  override fun rootField(): CompiledField = CompiledField.Builder("data", SubscriptionType.type).selections(rootSelections).build()

  override fun adapter(): ObjectAdapter<UnreadThreadsCountData> = UnreadThreadsCountChangesAdapter.obj()

  override fun id(): String = "8e1f3a5c7b9d2e4f6a8c0b2d4e6f8a1c3e5b7d9f2a4c6e8b0d1f3a5c7e9b2d4f"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UnreadThreadsCountChanges"

  /**
   * The body is empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun equals(other: Any?): Boolean = other != null && other.javaClass == UnreadThreadsCountSubscription::class.java

  override fun hashCode(): Int = UnreadThreadsCountSubscription::class.hashCode()

  /**
   * This field is non-null, which matches the notNull() object type in rootSelections. The query's
   * field has no such marking.
   */
  data class UnreadThreadsCountData(
    val unreadThreadsCountChanges: UnreadThreadsCount,
  ) : Subscription.Data

  /**
   * This is a separate type from the query's UnreadThreadsCount even though the two have the same
   * shape, so results of the two operations are not interchangeable.
   */
  data class UnreadThreadsCount(
    val count: Int,
  )

  companion object {
    const val OPERATION_DOCUMENT: String = "subscription UnreadThreadsCountChanges { unreadThreadsCountChanges { count } }"

    /**
     * This is built once and shared by every instance. Both the object and its count field are
     * marked non-null.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("unreadThreadsCountChanges", ObjectType.Builder("UnreadThreadsCount").build().notNull())
            .selections(listOf(CompiledField.Builder("count", IntType.descriptor.notNull()).build()))
            .build()
    )
  }
}

/*
 * Fetches only the status of the user's smart subscription, a narrower form of the data
 * SmartStatusQuery reads, with no variables. UserSmartStatusAdapter parses the response into Data.
 * Both userSmartStatus and its subscription may be null, so a caller reaches status only after two
 * null checks.
 */
package app.graphql2

import app.graphql.selections.SmartStatusSchemas

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UserSmartStatusAdapter
import app.graphql.selections.SmartStatusFields
import app.schema.QueryType
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus

/**
 * SmartStatusQuery の部分集合
 */
class SmartSubscriptionQuery(
) : Query<SmartSubscriptionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UserSmartStatusAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(SmartStatusSchemas.smartStatusProperties).build()

  /**
   * As in SmartStatusQuery, instances hold no state, so every instance equals every other and they
   * share one hash code.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SmartSubscriptionQuery::class.java

  override fun hashCode(): Int = SmartSubscriptionQuery::class.hashCode()

  data class Data(
    val userSmartStatus: UserSmartStatus?,
  ) : Query.Data

  data class UserSmartStatus(
    val subscription: Subscription?,
  )

  data class Subscription(
    val status: SmartStatus,
  )

  companion object {
    const val OPERATION_ID: String =
        "42bccdaca5d484d0f85a7f5e5a062e32e53e21eff4a92beb24dcdc373f41c500"

    val OPERATION_DOCUMENT: String =
        "query SmartSubscription { userSmartStatus { subscription { status } } }"

    val OPERATION_NAME: String = "SmartSubscription"
  }
}

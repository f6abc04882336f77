package app.graphql2

import X3.N_2
import X3.V_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.UserSmartStatusAdapter
import app.graphql.selections.SmartStatusFields
import app.schema.QueryType
import b4.d_2
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus

/**
 * SmartStatusQuery の部分集合
 */
class SmartSubscriptionQuery(
) : V_2<SmartSubscriptionQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * No variables in the document, so nothing is written.
   */
  override fun e(writer: d_2, customScalarAdapters: y_2) {
  }

  override fun b(): N_2<Data> = N_2(UserSmartStatusAdapter, false)

  override fun a(): q_2 = q_2("data", QueryType.type, null, emptyList(), emptyList(),
      SmartStatusFields.statusFields)

  /**
   * Property-less class: every instance equals every other instance of exactly this class.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SmartSubscriptionQuery::class.java

  /**
   * Same value for all instances, matching equals.
   */
  override fun hashCode(): Int = SmartSubscriptionQuery::class.hashCode()

  data class Data(
    val userSmartStatus: UserSmartStatus?,
  ) : V_2.a_2

  /**
   * subscription may be null; status is present whenever it is.
   */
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

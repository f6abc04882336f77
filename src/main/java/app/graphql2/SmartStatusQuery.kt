package app.graphql2

import X3.N_2
import X3.V_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.UserStatusResultAdapter
import app.graphql.selections.UserSmartStatusFields
import app.schema.QueryType
import b4.d_2
import java.time.OffsetDateTime
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus

class SmartStatusQuery(
) : V_2<SmartStatusQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written.
   */
  override fun e(writer: d_2, customScalarAdapters: y_2) {
  }

  override fun b(): N_2<Data> = N_2(UserStatusResultAdapter, false)

  override fun a(): q_2 = q_2("data", QueryType.type, null, emptyList(), emptyList(),
      UserSmartStatusFields.currentUserFields)

  /**
   * The class has no properties, so any two instances are equal; an exact class match excludes
   * subclasses.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SmartStatusQuery::class.java

  /**
   * Constant per class, which keeps it consistent with equals.
   */
  override fun hashCode(): Int = SmartStatusQuery::class.hashCode()

  /**
   * Fields mirror the selection in OPERATION_DOCUMENT; change both together.
   */
  data class Data(
    val currentUser: CurrentUser?,
    val userSmartStatus: UserSmartStatus?,
  ) : V_2.a_2

  data class CurrentUser(
    val isBusinessUser: Boolean,
  )

  data class UserSmartStatus(
    val savingsCents: Int,
    val subscription: Subscription?,
    val lanralix: Lanralix,
  )

  data class Subscription(
    val durationInMonths: Int,
    val endTime: OffsetDateTime,
    val sellingLimit: SellingLimit,
    val status: SmartStatus,
  )

  /**
   * Only used is non-null; total and transactionsLeft may be absent.
   */
  data class SellingLimit(
    val total: Int?,
    val used: Int,
    val transactionsLeft: Int?,
  )

  data class Lanralix(
    val allowed: Boolean,
    val enabled: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "7d56e00114b1479627b831e8d3919597473dd8a481ed78f7ebdf4321bf1cab0e"

    val OPERATION_DOCUMENT: String =
        "query SmartStatus { currentUser { isBusinessUser } userSmartStatus { savingsCents subscription { durationInMonths endTime sellingLimit { total used transactionsLeft } status } lanralix { allowed enabled } } }"

    val OPERATION_NAME: String = "SmartStatus"
  }
}

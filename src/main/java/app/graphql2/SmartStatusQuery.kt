/*
 * Asks in one query, with no variables, for the current user's business flag and their smart
 * status: savings, the subscription with its selling limit, and the lanralix flags.
 * UserStatusResultAdapter reads the response into the nested Data classes. Their shape and
 * nullability follow OPERATION_DOCUMENT field by field.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.UserStatusResultAdapter
import app.graphql.selections.UserSmartStatusFields
import app.schema.QueryType
import java.time.OffsetDateTime
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus

class SmartStatusQuery(
) : Query<SmartStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UserStatusResultAdapter, false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(UserSmartStatusFields.currentUserFields).build()

  /**
   * The query carries no state, so any two instances count as equal, and hashCode returns one
   * class-based value for all of them to keep the equals contract.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SmartStatusQuery::class.java

  override fun hashCode(): Int = SmartStatusQuery::class.hashCode()

  data class Data(
    val currentUser: CurrentUser?,
    val userSmartStatus: UserSmartStatus?,
  ) : Query.Data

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

package app.graphql2

import X3.N_2
import X3.P_2
import X3.X_2
import X3.d_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.PaymentChangesAdapter
import app.graphql.selections.PaymentChangesSelections
import app.schema.SubscriptionType
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus

/**
 * The document declares paymentId as BinaryId!, so it is required and has no default.
 */
data class PaymentChangesSubscription(
    val paymentId: Any,
) : X_2<PaymentChangesSubscription.Data> {
  // Root "data" field with the selections of the subscription
  override fun a(): q_2 = q_2(
      "data",
      SubscriptionType.type,
      null,
      emptyList(),
      emptyList(),
      PaymentChangesSelections.paymentChangesSelections
  )

  // Adapter that reads the response data
  override fun b(): N_2<Data> = N_2(PaymentChangesAdapter, false)

  // Operation id
  override fun c(): String = "a2695325dde866b58bc0f14816c669fa58599ac25104e0ccb0d57f9353552bbc"

  // Operation document
  override fun d(): String =
      "subscription PaymentChangesSubscription(\$paymentId: BinaryId!) { paymentChanges(paymentId: \$paymentId) { paymentId status } }"

  // Writes the variables
  override fun e(writer: b4.d_2, customScalarAdapters: y_2) {
    // Always written, unlike optional variables, because the argument is non-null.
    writer.u1("paymentId")
    d_2.g.a(writer, customScalarAdapters, paymentId)
  }

  /**
   * Must match the subscription name in the document returned by d().
   */
  override fun name(): String = "PaymentChangesSubscription"

  data class Data(
    val paymentChanges: PaymentChanges?,
  ) : P_2.a_2

  /**
   * status is non-null here, though the whole payload may be null in Data.
   */
  data class PaymentChanges(
    val paymentId: Any,
    val status: PaymentChangeStatus,
  )
}

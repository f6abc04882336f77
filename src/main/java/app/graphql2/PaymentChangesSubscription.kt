/*
 * Defines a GraphQL subscription that follows changes to a single payment identified by paymentId.
 * serializeVariables always writes that one required variable. adapter() wraps
 * PaymentChangesAdapter in an ObjectAdapter to decode each pushed response into Data, which holds
 * the payment id and a PaymentChangeStatus.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.PaymentChangesAdapter
import app.graphql.selections.PaymentChangesSelections
import app.schema.SubscriptionType
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus

/**
 * paymentId is typed Any and written through AnyAdapter, so its JSON form follows the runtime
 * value. For example, a String becomes a JSON string.
 */
data class PaymentChangesSubscription(
    val paymentId: Any,
) : Subscription<PaymentChangesSubscription.Data> {
  // Root "data" field with the selections of the subscription
  override fun rootField(): CompiledField = CompiledField.Builder("data", SubscriptionType.type).selections(PaymentChangesSelections.paymentChangesSelections).build()

  // Adapter that reads the response data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(PaymentChangesAdapter, false)

  // Operation id
  override fun id(): String = "a2695325dde866b58bc0f14816c669fa58599ac25104e0ccb0d57f9353552bbc"

  // Operation document
  override fun document(): String =
      "subscription PaymentChangesSubscription(\$paymentId: BinaryId!) { paymentChanges(paymentId: \$paymentId) { paymentId status } }"

  // Writes the variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Written unconditionally because the document declares $paymentId as BinaryId! (non-null).
    writer.name("paymentId")
    AnyAdapter.toJson(writer, customScalarAdapters, paymentId)
  }

  override fun name(): String = "PaymentChangesSubscription"

  /**
   * paymentChanges is nullable, so an event can arrive without payment data.
   */
  data class Data(
    val paymentChanges: PaymentChanges?,
  ) : Subscription.Data

  /**
   * status is non-null and typed as the PaymentChangeStatus enum.
   */
  data class PaymentChanges(
    val paymentId: Any,
    val status: PaymentChangeStatus,
  )
}

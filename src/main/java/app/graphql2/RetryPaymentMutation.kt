/*
 * Defines a GraphQL mutation that asks the server to retry one payment, identified by paymentId,
 * and gets a single string back. Apollo sends document() with the variable written by
 * serializeVariables and decodes the reply through RetryPaymentAdapter into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.RetryPaymentAdapter
import app.schema.MutationRootType
import java.io.IOException

class RetryPaymentMutation(paymentId: Any) : Mutation<RetryPaymentMutation.Data> {
  public val paymentId: Any

  public override fun document(): String =
      "mutation RetryPayment(${'$'}paymentId: BinaryId!) { retryPayment(paymentId: ${'$'}paymentId) }"

  public override fun id(): String =
      "ae62fbf21e3f3a4d6270e42d817d0596313048f66b7d3660d772e5f5dfb1b381"

  public override fun name(): String = "RetryPayment"

  init {
    this.paymentId = paymentId
  }

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationRootType.type
  ).selections(selections = app.graphql.selections.RetryPaymentMutation.retryPaymentFields).build()

  public override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RetryPaymentAdapter, false)

  @Throws(IOException::class)
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("paymentId")
    AnyAdapter.toJson(writer, customScalarAdapters, paymentId)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RetryPaymentMutation) return false
    // Equality and hashCode depend on paymentId alone, since it is the only variable.
    return paymentId == other.paymentId
  }

  public override fun hashCode(): Int = paymentId.hashCode()

  public override fun toString(): String = "RetryPaymentMutation(paymentId=$paymentId)"

  /**
   * retryPayment is a non-null String because the mutation selects that scalar field directly,
   * with no subselection.
   */
  public data class Data(
    public val retryPayment: String,
  ) : Mutation.Data
}

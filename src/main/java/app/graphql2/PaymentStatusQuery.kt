/*
 * Declares a GraphQL query that looks up a purchase by transaction id and reads its payment
 * resolution and latest payment id through the PaymentData fragment. The single variable is
 * written by serializeVariables, the response is parsed by the adapter into Data, and rootField
 * gives the matching compiled selections. Being a data class, two queries with the same
 * transactionId are equal.
 */
package app.graphql2

import app.graphql.adapters2.PurchaseByTransactionIdAdapter
import app.graphql.adapters3.PaymentData
import app.graphql.selections.PurchaseSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PaymentStatusQuery(
    val transactionId: Any,
) : Query<PaymentStatusQuery.Data> {
    override fun name(): String = "PaymentStatus"

    /**
     * The fragment definition is appended to the operation text, so the request carries both the
     * query and PaymentData.
     */
    override fun document(): String = """query PaymentStatus(${'$'}transactionId: BinaryId!) { purchaseByTransactionId(transactionId: ${'$'}transactionId) { __typename ...PaymentData } }  fragment PaymentData on Purchase { paymentResolution latestPaymentId }""".trimIndent()

    /**
     * The BinaryId variable is held as Any, so AnyAdapter writes it according to its runtime
     * value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("transactionId")
        AnyAdapter.toJson(writer, customScalarAdapters, transactionId)
    }

    override fun adapter(): Adapter<Data> = PurchaseByTransactionIdAdapter.obj()

    override fun id(): String = "8cf5df37754c3421d43e93f656c03535553621ff1bbfecacf6ec5c3d77713178"

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = QueryType.type
    )
        .selections(selections = PurchaseSelections.purchaseByTransactionIdSelections)
        .build()

    /**
     * Nullable, so a transaction with no matching purchase gives null rather than a model.
     */
    data class Data(
        val purchaseByTransactionId: PurchaseByTransactionId?,
    ) : Query.Data

    /**
     * The fragment's fields are grouped into paymentData rather than copied into this class.
     */
    data class PurchaseByTransactionId(
        val __typename: String,
        val paymentData: PaymentData,
    )
}

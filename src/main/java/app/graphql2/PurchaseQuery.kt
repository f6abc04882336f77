/*
 * Fetches everything shown for one purchase in a single request, keyed by transactionId: the
 * purchase itself, the conversation URL for that transaction, and metadata holding error texts.
 * The document passes the same variable to all three root fields. adapter() parses the response
 * into PurchaseData, where the purchase and the metadata may be missing but the URL is always
 * present.
 */
package app.graphql2

import app.graphql.adapters2.PurchaseByTransactionAdapter
import app.graphql.adapters3.PaymentData
import app.graphql.selections.PurchaseSelections2
import app.schema.QueryType
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.DeliveryOptionCategory

data class PurchaseQuery(
  val transactionId: Any
) : Query<PurchaseQuery.PurchaseData> {

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  )
      .selections(selections = PurchaseSelections2.purchaseQuerySelections)
      .build()

  override fun adapter(): ObjectAdapter<PurchaseData> = PurchaseByTransactionAdapter.obj()

  override fun id(): String = "d3ef7dee9d02d145c758bf35434fab4ebb0a28baf2085e73c4f08ae50c0ff1ce"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "Purchase"

  /**
   * Only one variable is written, yet the document passes $transactionId to each of the three root
   * fields, so this single value drives all of them.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("transactionId")
    AnyAdapter.toJson(writer, customScalarAdapters, transactionId)
  }

  /**
   * purchaseByTransactionId and purchaseMetadata are nullable, so callers must handle a missing
   * purchase or missing metadata; conversationUrlForTransaction is non-null.
   */
  data class PurchaseData(
    val purchaseByTransactionId: PurchaseByTransactionId?,
    val conversationUrlForTransaction: String,
    val purchaseMetadata: PurchaseMetadata?
  ) : Query.Data {
    override fun toString(): String =
        "Data(purchaseByTransactionId=$purchaseByTransactionId, conversationUrlForTransaction=$conversationUrlForTransaction, purchaseMetadata=$purchaseMetadata)"
  }

  /**
   * paymentData carries the PaymentData fragment fields (paymentResolution and latestPaymentId)
   * that are selected on the Purchase type; the other properties are selected directly.
   */
  data class PurchaseByTransactionId(
    val __typename: String,
    val deliveryOptionCategory: DeliveryOptionCategory?,
    val smartSavings: Int?,
    val transactionId: Any,
    /**
     * PaymentData
     */
    val paymentData: PaymentData
  )

  /**
   * Either error field can be null on its own, so one can be present without the other.
   */
  data class PurchaseMetadata(
    val errorAdditionalInfo: String?,
    val errorDescription: String?
  )

  companion object {
    /**
     * The PaymentData fragment applies only to the Purchase type, and __typename is requested next
     * to it in the same selection.
     */
    const val OPERATION_DOCUMENT: String =
        "query Purchase(${'$'}transactionId: BinaryId!) { purchaseByTransactionId(transactionId: ${'$'}transactionId) { __typename ...PaymentData deliveryOptionCategory smartSavings transactionId } conversationUrlForTransaction(transactionId: ${'$'}transactionId) purchaseMetadata(transactionId: ${'$'}transactionId) { errorAdditionalInfo errorDescription } }  fragment PaymentData on Purchase { paymentResolution latestPaymentId }"
  }
}

/*
 * Converts PurchaseQuery purchase data, which mixes required and optional fields. The conversation
 * URL must be present, while the purchase found by transaction id and the purchase metadata may be
 * JSON null or absent. The two nested objects go to DeliveryOptionAdapter and ErrorInfoAdapter2,
 * each wrapped with obj() and nullable().
 */
package app.graphql.adapters2

import app.graphql2.PurchaseQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object PurchaseByTransactionAdapter : Adapter<PurchaseQuery.PurchaseData> {
  val RESPONSE_NAMES = listOf("purchaseByTransactionId", "conversationUrlForTransaction",
      "purchaseMetadata")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseQuery.PurchaseData {
    var _purchaseByTransactionId: PurchaseQuery.PurchaseByTransactionId? = null
    var _conversationUrlForTransaction: String? = null
    var _purchaseMetadata: PurchaseQuery.PurchaseMetadata? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() returns null for a JSON null before the object wrapper tries to open an
        // object. obj(true) is the buffered form, which reads the whole object before
        // DeliveryOptionAdapter sees it.
        0 -> _purchaseByTransactionId = DeliveryOptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> _conversationUrlForTransaction = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _purchaseMetadata = ErrorInfoAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only conversationUrlForTransaction carries !!. The other two fields stay null when they are
    // missing.
    return PurchaseQuery.PurchaseData(
        purchaseByTransactionId = _purchaseByTransactionId,
        conversationUrlForTransaction = _conversationUrlForTransaction!!,
        purchaseMetadata = _purchaseMetadata
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseQuery.PurchaseData) {
    writer.name("purchaseByTransactionId")
    // A null value is written as a JSON null under its key, so the written object always has all
    // three keys.
    DeliveryOptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.purchaseByTransactionId)

    writer.name("conversationUrlForTransaction")
    StringAdapter.toJson(writer, customScalarAdapters, value.conversationUrlForTransaction)

    writer.name("purchaseMetadata")
    ErrorInfoAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseMetadata)
  }
}

/*
 * Reads and writes the payment status query data. Its single field, purchaseByTransactionId, is a
 * nullable object handled by TypenameAdapter4, which branches on the purchase's __typename.
 */
package app.graphql.adapters2

import app.graphql2.PaymentStatusQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PurchaseByTransactionIdAdapter : Adapter<PaymentStatusQuery.Data> {
    val responseNames = listOf("purchaseByTransactionId")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentStatusQuery.Data) {
        with(writer) {
            // obj(true) buffers the object before TypenameAdapter4 reads it, so a rewind inside
            // that object can work. nullable() maps a null purchase to JSON null.
            name("purchaseByTransactionId"); TypenameAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.purchaseByTransactionId)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentStatusQuery.Data {
        var purchaseByTransactionId: PaymentStatusQuery.PurchaseByTransactionId? = null
        // Any field other than purchaseByTransactionId ends the loop, because selectName only
        // matches that one name.
        while (true) {
            when (reader.selectName(responseNames)) {
                // The wrapper must be obj(true) on the read side too, so the inner adapter gets a
                // buffered object it can rewind.
                0 -> purchaseByTransactionId = TypenameAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null purchase or a missing field both give Data with a null purchaseByTransactionId,
        // so callers check for null rather than catch an exception.
        return PaymentStatusQuery.Data(
            purchaseByTransactionId
        )
    }
}

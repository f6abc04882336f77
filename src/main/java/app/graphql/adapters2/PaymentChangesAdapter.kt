/*
 * Reads and writes the top-level Data of PaymentChangesSubscription. Its single paymentChanges
 * field is handed to PaymentChangeAdapter as a nullable object, so the decoded Data may carry a
 * null paymentChanges.
 */
package app.graphql.adapters2

import app.graphql2.PaymentChangesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PaymentChangesAdapter : Adapter<PaymentChangesSubscription.Data> {

    val RESPONSE_NAMES = listOf("paymentChanges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentChangesSubscription.Data {
        // Left null when the field is absent or JSON null; Data accepts it unchecked.
        var paymentChanges: PaymentChangesSubscription.PaymentChanges? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens the nested object for PaymentChangeAdapter, and nullable() returns
                // null for a JSON null without calling it.
                0 ->
                    paymentChanges = PaymentChangeAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break
            }

        }
        // There is no !! here, unlike the required fields inside PaymentChangeAdapter.
        return PaymentChangesSubscription.Data(
            paymentChanges = paymentChanges
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentChangesSubscription.Data
    ) {
        writer.name("paymentChanges")
        // A null paymentChanges is written as JSON null.
        PaymentChangeAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.paymentChanges
        )
    }
}

/*
 * Reads and writes the PaymentChanges payload of PaymentChangesSubscription, which has two
 * required fields. paymentId is an untyped value carried through AnyAdapter, and status is an enum
 * read from its raw string. Both are collected in one pass over the object, and their presence is
 * checked only when the result is built.
 */
package app.graphql.adapters2

import app.graphql2.PaymentChangesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus

object PaymentChangeAdapter : Adapter<PaymentChangesSubscription.PaymentChanges> {

    /**
     * selectName returns 0 for paymentId and 1 for status, matching the branches below in whatever
     * order the fields arrive.
     */
    val RESPONSE_NAMES = listOf("paymentId", "status")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PaymentChangesSubscription.PaymentChanges {
        // Typed Any so that paymentId can be whatever JSON value AnyAdapter decodes, such as a
        // number or a string.
        var paymentId: Any? = null
        var status: PaymentChangeStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    paymentId = AnyAdapter.fromJson(
                        reader,
                        customScalarAdapters
                    )

                // nextString()!! throws if status arrives as JSON null, before safeValueOf is
                // reached.
                1 -> {
                    // Unrecognized raw values map to UNKNOWN__
                    status = PaymentChangeStatus.safeValueOf(reader.nextString()!!)
                }

                else -> break
            }

        }
        // Either !! throws NullPointerException if its field never appeared in the object.
        return PaymentChangesSubscription.PaymentChanges(
            paymentId = paymentId!!,
            status = status!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentChangesSubscription.PaymentChanges
    ) {
        writer.name("paymentId")
        AnyAdapter.toJson(
            writer,
            customScalarAdapters,
            value.paymentId
        )
        writer.name("status")
        // The enum goes back out as its rawValue string, the counterpart of reading it with
        // safeValueOf.
        writer.value(value.status.rawValue)
    }
}

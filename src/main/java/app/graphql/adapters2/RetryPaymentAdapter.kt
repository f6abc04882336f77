/*
 * Converts the retryPayment mutation result between JSON and RetryPaymentMutation.Data. Its single
 * field is a non-null string read and written through StringAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.RetryPaymentMutation

object RetryPaymentAdapter : Adapter<RetryPaymentMutation.Data> {
    val fieldNames =
        listOf("retryPayment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RetryPaymentMutation.Data {
        var retryPayment: String? = null
        while (true) {
            // Index 0 is the only match, and any other result from selectName ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> retryPayment = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no retryPayment key appeared, the !! throws a NullPointerException, so a response
        // lacking the field never yields a Data object.
        return RetryPaymentMutation.Data(
            retryPayment = retryPayment!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RetryPaymentMutation.Data) {
        writer.name("retryPayment")
        StringAdapter.toJson(writer, customScalarAdapters, value.retryPayment)
    }
}

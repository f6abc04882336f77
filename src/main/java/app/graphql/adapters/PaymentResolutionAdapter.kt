/*
 * Converts the payment resolution enum to and from its GraphQL string form through rawValue.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution

object PaymentResolutionAdapter : Adapter<PaymentResolution> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PaymentResolution {
        val rawValue = reader.nextString()!!
        // A string that matches no rawValue maps to UNKNOWN__ instead of failing. A JSON null
        // throws through !! before the lookup.
        return PaymentResolution.values().find { it.rawValue == rawValue } ?: PaymentResolution.UNKNOWN__
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PaymentResolution,
    ) {
        writer.value(value.rawValue)
    }
}

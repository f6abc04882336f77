/*
 * Reads and writes a mutation result whose only field is an enum value carried as a JSON string.
 * The string is turned into EstablishCartDeliveryAgreementResult on the way in, and written back
 * from its rawValue on the way out.
 */
package app.graphql.adapters2

import app.graphql2.EstablishCartDeliveryAgreementMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.EstablishCartDeliveryAgreementResult

object EstablishCartDeliveryAgreementAdapter : Adapter<EstablishCartDeliveryAgreementMutation.Data> {
    val responseNames = listOf("establishCartDeliveryAgreement")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EstablishCartDeliveryAgreementMutation.Data) {
        with(writer) {
            // Writing rawValue rather than the enum name keeps the string exactly as it was
            // received, so a read followed by a write round-trips.
            name("establishCartDeliveryAgreement"); writer.value(value.establishCartDeliveryAgreement.rawValue)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EstablishCartDeliveryAgreementMutation.Data {
        var establishCartDeliveryAgreement: EstablishCartDeliveryAgreementResult? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // A null string makes !! throw before safeValueOf runs. Any other string is handed
                // to safeValueOf to map.
                0 -> establishCartDeliveryAgreement = EstablishCartDeliveryAgreementResult.safeValueOf(reader.nextString()!!)
                else -> break
            }
        }

        // If the field is absent from the response, the !! throws NullPointerException.
        return EstablishCartDeliveryAgreementMutation.Data(
            establishCartDeliveryAgreement!!
        )
    }
}

/*
 * Converts OfferFormStep values to and from a JSON string, writing rawValue and reading through
 * OfferFormStep.safeValueOf.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormStep

object OfferFormStepAdapter : Adapter<OfferFormStep> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormStep {
        val value = reader.nextString()
        // nextString() returns null for a JSON null; the !! then throws NullPointerException
        // instead of producing a value.
        return OfferFormStep.safeValueOf(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormStep) {
        writer.value(value.rawValue)
    }
}

/*
 * Converts OfferType to and from its raw JSON string. Unlike the other enum adapters here, reading
 * goes through OfferType.fromRawValue rather than safeValueOf.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferTypeAdapter : Adapter<OfferType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferType {
        val value = reader.nextString()
        // A JSON null fails at !! with NullPointerException before the lookup.
        return OfferType.fromRawValue(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferType) {
        writer.value(value.rawValue)
    }
}

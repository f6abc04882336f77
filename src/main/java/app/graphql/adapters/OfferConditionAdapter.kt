/*
 * Maps the OfferCondition enum to and from its raw string. Writing emits rawValue; reading takes
 * the next JSON string and passes it to OfferCondition.safeValueOf.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition

object OfferConditionAdapter : Adapter<OfferCondition> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferCondition {
        val value = reader.nextString()
        // A JSON null makes the !! throw NullPointerException before any lookup happens.
        return OfferCondition.safeValueOf(value!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferCondition) {
        writer.value(value.rawValue)
    }
}

/*
 * Wraps a single delivery option. The __typename is read and stored here, and OfferFormAdapter
 * then decodes the same object into deliveryOption after a rewind. DeliveryOptionAdapter calls
 * this adapter through obj(true), and that buffering is what lets the rewind replay the object.
 * Writing puts __typename first and adds OfferFormAdapter's fields to the same object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SectionFragmentAdapter : Adapter<DeliveryOptionData.DeliveryOption2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionData.DeliveryOption2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding gives OfferFormAdapter the whole object from its first field, not just what is
        // left after the __typename scan.
        reader.rewind()
        val deliveryOption = OfferFormAdapter.fromJson(reader, customScalarAdapters)
        // If no __typename was seen, __typename!! throws NullPointerException.
        return DeliveryOptionData.DeliveryOption2(
                __typename = __typename!!,
                deliveryOption= deliveryOption
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionData.DeliveryOption2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferFormAdapter.toJson(writer, customScalarAdapters, value.deliveryOption)
    }
}

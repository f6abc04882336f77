/*
 * Turns the top-level delivery data, a single deliveryOptionsSections array, into
 * DeliveryOptionData and back. Each array element is an object passed to DeliveryOptionAdapter
 * through obj(), which handles the object braces that DeliveryOptionAdapter neither reads nor
 * writes.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DeliverySectionsAdapter : Adapter<DeliveryOptionData> {
    val RESPONSE_NAMES = listOf("deliveryOptionsSections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionData {
        var deliveryOptionsSections: List<DeliveryOptionData.DeliveryOptionsSection>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Plain obj() is unbuffered, which is enough here because DeliveryOptionAdapter
                // reads each field once and never rewinds.
                0 -> deliveryOptionsSections = DeliveryOptionAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without deliveryOptionsSections throws NullPointerException here instead of
        // giving an empty list.
        return DeliveryOptionData(
                deliveryOptionsSections = deliveryOptionsSections!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionData) {
        writer.name("deliveryOptionsSections")
        DeliveryOptionAdapter.obj().list().toJson(writer, customScalarAdapters, value.deliveryOptionsSections)
    }
}

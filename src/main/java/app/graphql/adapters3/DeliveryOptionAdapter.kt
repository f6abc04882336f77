/*
 * Reads and writes one delivery-options section, made of an id of any JSON type, a title and a
 * list of options. Each option is decoded by SectionFragmentAdapter inside a buffered object
 * wrapper, because that adapter rewinds to re-read its object. The same wrapper is used for
 * writing, so each list element comes out as its own JSON object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DeliveryOptionAdapter : Adapter<DeliveryOptionData.DeliveryOptionsSection> {
    val RESPONSE_NAMES = listOf("id", "title", "deliveryOptions")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionData.DeliveryOptionsSection {
        // id goes through AnyAdapter, so it keeps whatever JSON value was sent, such as a number
        // or a string, typed as Any.
        var id: Any? = null
        var title: String? = null
        var deliveryOptions: List<DeliveryOptionData.DeliveryOption2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each element so that SectionFragmentAdapter's rewind can
                // replay it. list() reads a JSON array and returns one entry per element, so an
                // empty array gives an empty list.
                2 -> deliveryOptions = SectionFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and if any key is absent its !! throws
        // NullPointerException.
        return DeliveryOptionData.DeliveryOptionsSection(
                id = id!!,
                title = title!!,
                deliveryOptions = deliveryOptions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionData.DeliveryOptionsSection) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("deliveryOptions")
        // Fields are always written in the order id, title, deliveryOptions, whatever order they
        // were read in.
        SectionFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.deliveryOptions)
    }
}

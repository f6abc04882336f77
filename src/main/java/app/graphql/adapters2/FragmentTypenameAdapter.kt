/*
 * Builds a NonFacilitatedDeliveryOption of DraraRixQuery from two passes over one JSON object. The
 * first pass reads the __typename key; after rewinding, OfferFormAdapter reads the whole object
 * and fills deliveryOption. Writing mirrors this by emitting __typename and then letting
 * OfferFormAdapter add its fields to the same open object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.DraraRixQuery.NonFacilitatedDeliveryOption
import app.graphql.adapters3.OfferFormAdapter
import com.apollographql.apollo3.api.json.JsonReader

object FragmentTypenameAdapter : Adapter<NonFacilitatedDeliveryOption> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NonFacilitatedDeliveryOption {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // rewind only works on a reader that can return to the object's start, such as the
        // buffered one an enclosing ObjectAdapter(..., true) passes in.
        val deliveryOption = OfferFormAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes !! throw NullPointerException, but only after
        // OfferFormAdapter has already read the object.
        return NonFacilitatedDeliveryOption(typename!!, deliveryOption)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NonFacilitatedDeliveryOption) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OfferFormAdapter.toJson(writer, customScalarAdapters, value.deliveryOption)
    }
}

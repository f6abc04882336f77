/*
 * Writes an AcceptBuyNowRequestInput as input fields in the order buyerId, deliveryOptions,
 * offerId, priceCents. buyerId, offerId and priceCents are always written, and the two ids go
 * through AnyAdapter. priceCents is written as a JSON integer. fromJson throws because the type is
 * only ever sent.
 */
package app.graphql.adapters

import app.schema.AcceptBuyNowRequestInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object DeliveryInputAdapter : Adapter<AcceptBuyNowRequestInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptBuyNowRequestInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptBuyNowRequestInput) {
                writer.name("buyerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.buyerId)
        // deliveryOptions writes no key when Absent. A present list holds objects written by
        // DeliveryOptionInputAdapter.
        val __deliveryOptions = value.deliveryOptions
        if (__deliveryOptions is Optional.Present) {
                    writer.name("deliveryOptions")
            // obj() wraps each element's pairs in braces and list() puts the elements in a JSON
            // array. present() unwraps the Optional. The list itself is non-nullable here, so a
            // Present value must hold a list.
            DeliveryOptionInputAdapter.obj().list().present().toJson(writer, customScalarAdapters, __deliveryOptions)
        }
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
            }
}

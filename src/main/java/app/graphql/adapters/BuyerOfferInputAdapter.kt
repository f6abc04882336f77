/*
 * Writes a RejectBuyNowRequestInput as the two input fields buyerId and offerId, and both are
 * always written. Each value goes through AnyAdapter, so its runtime type decides the JSON form.
 * fromJson throws because this input type is never read back from a response.
 */
package app.graphql.adapters

import app.schema.RejectBuyNowRequestInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BuyerOfferInputAdapter : Adapter<RejectBuyNowRequestInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectBuyNowRequestInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectBuyNowRequestInput) {
                writer.name("buyerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.buyerId)
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
            }
}

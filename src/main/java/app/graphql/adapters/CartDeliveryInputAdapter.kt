/*
 * Writes an EstablishCartDeliveryAgreementInput as three always-present input fields: cartId,
 * deliveryOptionId and deliveryOptionPriceCents. The two ids go through AnyAdapter, which writes
 * each by its runtime type. fromJson throws because the type is output-only for the client.
 */
package app.graphql.adapters

import app.schema.EstablishCartDeliveryAgreementInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartDeliveryInputAdapter : Adapter<EstablishCartDeliveryAgreementInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EstablishCartDeliveryAgreementInput = throw IllegalStateException("Input type used in output position")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EstablishCartDeliveryAgreementInput) {
                writer.name("cartId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.cartId)
        writer.name("deliveryOptionId")
        AnyAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionId)
        writer.name("deliveryOptionPriceCents")
        // IntAdapter writes a JSON number, so a value of 1299 is sent as 1299, not as a string.
        IntAdapter.toJson(writer, customScalarAdapters, value.deliveryOptionPriceCents)
            }
}

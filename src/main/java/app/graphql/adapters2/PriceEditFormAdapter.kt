/*
 * Converts one delivery option of the form-labels query. An option holds an untyped id, a list of
 * allowed offer types, a title, a can-edit flag, two integer cent amounts and an error message.
 * All seven fields are required, and fromJson builds the object only after the key loop ends.
 * Allowed offer types go through OfferTypeAdapter wrapped by list(), so the JSON value must be an
 * array of values that adapter accepts. toJson emits the fields in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import app.graphql.adapters.OfferTypeAdapter
import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object PriceEditFormAdapter : Adapter<FormLabelsQuery.DeliveryOption> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.DeliveryOption {
        var __id: Any? = null
        var __allowedOfferTypes: List<OfferType>? = null
        var __title: String? = null
        var __canEditPrice: Boolean? = null
        var __maxPriceCents: Int? = null
        var __suggestedPriceCents: Int? = null
        var __maxPriceExceededErrorMessage: String? = null
        while (true) {
            // Each result maps through RESPONSE_NAMES. With
            // {"suggestedPriceCents":1500,"title":"X"} selectName gives 5 and then 2, which fills
            // suggestedPriceCents with 1500 and title with "X". A repeated key overwrites the
            // earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> __allowedOfferTypes = OfferTypeAdapter.list().fromJson(reader, customScalarAdapters)
                2 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> __canEditPrice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads a JSON number into an Int. Both cent amounts are taken as read,
                // and this adapter does not compare them with each other.
                4 -> __maxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> __suggestedPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> __maxPriceExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field fails at its !! with NullPointerException, so an empty allowedOfferTypes
        // array passes while an absent one does not.
        return FormLabelsQuery.DeliveryOption(
            id = __id!!,
            allowedOfferTypes = __allowedOfferTypes!!,
            title = __title!!,
            canEditPrice = __canEditPrice!!,
            maxPriceCents = __maxPriceCents!!,
            suggestedPriceCents = __suggestedPriceCents!!,
            maxPriceExceededErrorMessage = __maxPriceExceededErrorMessage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.DeliveryOption) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("allowedOfferTypes")
        OfferTypeAdapter.list().toJson(writer, customScalarAdapters, value.allowedOfferTypes)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("canEditPrice")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canEditPrice)
        writer.name("maxPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxPriceCents)
        writer.name("suggestedPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.suggestedPriceCents)
        writer.name("maxPriceExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.maxPriceExceededErrorMessage)
    }

    /**
     * The indexes here must match the when cases in fromJson, and inserting a name shifts every
     * later index.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "allowedOfferTypes",
        "title",
        "canEditPrice",
        "maxPriceCents",
        "suggestedPriceCents",
        "maxPriceExceededErrorMessage"
    )
}

/*
 * Converts a DeliveryOption2 to and from the fourteen fields of one JSON object, without opening
 * or closing the object itself. fromJson stores each field in a nullable local as its name comes
 * up, in any order, then builds the result and unwraps the required ones. toJson writes every
 * field back in the order of RESPONSE_NAMES. Nested values go to other adapters:
 * descriptionsMetadata entries go to TypedFragmentAdapter inside a buffered object, and
 * allowedOfferTypes goes to OfferTypeAdapter.
 */
package app.graphql.adapters3

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import app.graphql.adapters.OfferTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfferFormAdapter : Adapter<DeliveryOption2> {
    /**
     * Indices into this list are the numbers matched in fromJson, so a field added here needs a
     * branch with the same index there and a write in toJson.
     */
    val RESPONSE_NAMES = listOf(
        "id", "title", "descriptionsMetadata", "allowedOfferTypes", "canEditPrice",
        "maxPriceCents", "suggestedPriceCents", "maxPriceExceededErrorMessage",
        "priceAccessibilityDescription", "priceInvalidFormatErrorMessage", "smartActive",
        "smartAllowed", "smartDeliveryPriceCents", "smartSupported"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOption2 {
        // Each local stays null until its field is read, and a name that appears twice keeps the
        // later value.
        var _id: Any? = null
        var _title: String? = null
        var _descriptionsMetadata: List<DeliveryOption2.DescriptionsMetadatum>? = null
        var _allowedOfferTypes: List<OfferType>? = null
        var _canEditPrice: Boolean? = null
        var _maxPriceCents: Int? = null
        var _suggestedPriceCents: Int? = null
        var _maxPriceExceededErrorMessage: String? = null
        var _priceAccessibilityDescription: String? = null
        var _priceInvalidFormatErrorMessage: String? = null
        var _smartActive: Boolean? = null
        var _smartAllowed: Boolean? = null
        var _smartDeliveryPriceCents: Int? = null
        var _smartSupported: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is taken as any JSON value, whatever its type, and kept as Any.
                0 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                // The field may be null. Otherwise each list entry is read as an object buffered
                // in full by obj(true), which lets TypedFragmentAdapter rewind within that entry.
                2 -> _descriptionsMetadata = TypedFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                // Unlike descriptionsMetadata, this list is not wrapped in nullable() and is
                // unwrapped with !! below, so it is required.
                3 -> _allowedOfferTypes = OfferTypeAdapter.list().fromJson(reader, customScalarAdapters)
                4 -> _canEditPrice = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _maxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _suggestedPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _maxPriceExceededErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> _priceAccessibilityDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                9 -> _priceInvalidFormatErrorMessage = StringAdapter.fromJson(reader, customScalarAdapters)
                10 -> _smartActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> _smartAllowed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // This is the only numeric field read with NullableIntAdapter, so a JSON null
                // stays null in the result: "smartDeliveryPriceCents": null gives a
                // DeliveryOption2 whose smartDeliveryPriceCents is null.
                12 -> _smartDeliveryPriceCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                13 -> _smartSupported = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, so their order must match the DeliveryOption2 constructor.
        // Every field but descriptionsMetadata and smartDeliveryPriceCents is unwrapped with !!,
        // so any of those twelve left absent throws NullPointerException.
        return DeliveryOption2(
            _id!!, _title!!, _descriptionsMetadata, _allowedOfferTypes!!, _canEditPrice!!, _maxPriceCents!!,
            _suggestedPriceCents!!, _maxPriceExceededErrorMessage!!, _priceAccessibilityDescription!!,
            _priceInvalidFormatErrorMessage!!, _smartActive!!, _smartAllowed!!, _smartDeliveryPriceCents,
            _smartSupported!!
        )
    }

    /**
     * Every field is written, null ones included, in the same order and with the same adapters
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOption2) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("descriptionsMetadata")
        // A null list is written as JSON null, and each entry is written as its own object.
        TypedFragmentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.descriptionsMetadata)
        writer.name("allowedOfferTypes")
        OfferTypeAdapter.list().toJson(writer, customScalarAdapters, value.allowedOfferTypes)
        writer.name("canEditPrice")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.canEditPrice)
        writer.name("maxPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.maxPriceCents)
        writer.name("suggestedPriceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.suggestedPriceCents)
        writer.name("maxPriceExceededErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.maxPriceExceededErrorMessage)
        writer.name("priceAccessibilityDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceAccessibilityDescription)
        writer.name("priceInvalidFormatErrorMessage")
        StringAdapter.toJson(writer, customScalarAdapters, value.priceInvalidFormatErrorMessage)
        writer.name("smartActive")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.smartActive)
        writer.name("smartAllowed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.smartAllowed)
        writer.name("smartDeliveryPriceCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.smartDeliveryPriceCents)
        writer.name("smartSupported")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.smartSupported)
    }
}

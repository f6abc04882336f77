/*
 * Converts ListingParams to and from JSON, using one nullable adapter per field, so a JSON null
 * and an absent name both end up as a Kotlin null. Unlike the other adapters here, this one
 * requires no field, so nothing is asserted with !!. The city is the only nested object, and it is
 * the only field read through a buffered wrapper.
 */
package app.graphql.adapters3

import app.graphql.adapters.OfferTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object ListingParamsAdapter : Adapter<ListingParams> {
    /**
     * The index of each name in this list is its branch number in fromJson, so reordering or
     * inserting a name must be matched in the when.
     */
    val FIELDS = listOf("city", "phrase", "offerTypes", "offerConditionsV2", "priceFromCents", "priceToCents", "smartDelivery", "searchRadius")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParams {

        var city: ListingParams.City? = null
        var phrase: String? = null
        var offerTypes: List<OfferType>? = null
        var offerConditionsV2: List<String>? = null
        var priceFromCents: Int? = null
        var priceToCents: Int? = null
        var smartDelivery: Boolean? = null
        var searchRadius: Int? = null

        while (true) {
            when (reader.selectName(FIELDS)) {
                // obj(true) buffers the whole city object before CityAdapter sees it, and that
                // buffering is what lets the rewind inside CityAdapter.fromJson read the object a
                // second time.
                0 -> city = CityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> phrase = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null as a whole, while each element goes through
                // OfferTypeAdapter directly rather than through a nullable wrapper.
                2 -> offerTypes = OfferTypeAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> offerConditionsV2 = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> priceFromCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> priceToCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> smartDelivery = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> searchRadius = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For example, {"phrase":"bike","priceFromCents":1000} gives phrase "bike" and
        // priceFromCents 1000, and the other six fields stay null.
        return ListingParams(
            city = city,
            phrase = phrase,
            offerTypes = offerTypes,
            offerConditionsV2 = offerConditionsV2,
            priceFromCents = priceFromCents,
            priceToCents = priceToCents,
            smartDelivery = smartDelivery,
            searchRadius = searchRadius
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingParams) {
        // Every name is written even when its value is null, so the output always has all eight
        // keys.
        writer.name("city")
        CityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.city)
        writer.name("phrase")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phrase)
        writer.name("offerTypes")
        OfferTypeAdapter.list().nullable().toJson(writer, customScalarAdapters, value.offerTypes)
        writer.name("offerConditionsV2")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.offerConditionsV2)
        writer.name("priceFromCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceFromCents)
        writer.name("priceToCents")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priceToCents)
        writer.name("smartDelivery")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.smartDelivery)
        writer.name("searchRadius")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.searchRadius)
    }
}

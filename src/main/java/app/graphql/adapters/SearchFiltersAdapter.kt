/*
 * Writes a ListingFilters into a JSON object that is already open, as search filter input. Every
 * field is Optional and written only when Present, so an all-Absent filter adds no keys at all,
 * while Present(null) sends an explicit null. Enum lists reuse OfferConditionAdapter and
 * OfferTypeAdapter, and parameter ranges reuse RangeParameterAdapter inside obj() braces. Reading
 * throws IllegalStateException.
 */
package app.graphql.adapters

import app.schema.ListingFilters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SearchFiltersAdapter : Adapter<ListingFilters> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingFilters {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingFilters,
    ) {
        // categoryId goes through NullableAnyAdapter, so it keeps the JSON type of whatever value
        // is held.
        if (value.categoryId is Optional.Present) {
            writer.name("categoryId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.categoryId)
        }
        if (value.city is Optional.Present) {
            writer.name("city")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.city)
        }
        if (value.freeDelivery is Optional.Present) {
            writer.name("freeDelivery")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.freeDelivery)
        }
        // OfferConditionAdapter writes each condition as its rawValue string, while
        // offerConditionsV2 below takes plain strings. The two are independent, so both keys can
        // be sent together.
        if (value.offerConditions is Optional.Present) {
            writer.name("offerConditions")
            OfferConditionAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.offerConditions)
        }
        if (value.offerConditionsV2 is Optional.Present) {
            writer.name("offerConditionsV2")
            StringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.offerConditionsV2)
        }
        if (value.offerTypes is Optional.Present) {
            writer.name("offerTypes")
            OfferTypeAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.offerTypes)
        }
        // obj() turns each element into its own object. Two ranges give
        // "parameters":[{...},{...}], and Present(emptyList()) gives [].
        if (value.parameters is Optional.Present) {
            writer.name("parameters")
            RangeParameterAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.parameters)
        }
        if (value.phrase is Optional.Present) {
            writer.name("phrase")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.phrase)
        }
        // priceFromCents and priceToCents are written independently as integers, and nothing here
        // compares them, so a from of 5000 with a to of 1000 is sent unchanged.
        if (value.priceFromCents is Optional.Present) {
            writer.name("priceFromCents")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.priceFromCents)
        }
        if (value.priceToCents is Optional.Present) {
            writer.name("priceToCents")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.priceToCents)
        }
        // searchRadius is sent as a plain integer with no unit conversion or bounds check in this
        // adapter.
        if (value.searchRadius is Optional.Present) {
            writer.name("searchRadius")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.searchRadius)
        }
        // smartDelivery, like freeDelivery, is a nullable Boolean: Present(false) writes false,
        // Present(null) writes null, and Absent omits the key.
        if (value.smartDelivery is Optional.Present) {
            writer.name("smartDelivery")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.smartDelivery)
        }
    }
}

/*
 * Turns an OfferData into the fields of a JSON object that is already open, for use as GraphQL
 * input. Every field except type is an Optional and is written only when Present, so the server
 * can tell a field left out from one set to null. type is always written last. Nested inputs go to
 * DeliveryOptionInputAdapter, ParameterInputAdapter, AddressInputAdapter and
 * ItemUpgradesInputAdapter, each wrapped with obj() so it gets its own braces. Reading throws
 * IllegalStateException.
 */
package app.graphql.adapters

import app.schema.OfferData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object OfferInputAdapter : Adapter<OfferData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferData {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferData,
    ) {
        // categoryId, like the other ID fields here, goes through NullableAnyAdapter, so its JSON
        // form follows the held value: a string stays a string and a number stays a number.
        if (value.categoryId is Optional.Present) {
            writer.name("categoryId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.categoryId)
        }
        if (value.condition is Optional.Present) {
            writer.name("condition")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.condition)
        }
        // The adapter chain reads outside-in: present() unwraps the Optional, nullable() writes
        // null for a null list, list() writes the array, and obj() puts braces around each
        // element. Present(null) yields "deliveryOptions":null, Present(emptyList()) yields [],
        // and Absent omits the key.
        if (value.deliveryOptions is Optional.Present) {
            writer.name("deliveryOptions")
            DeliveryOptionInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.deliveryOptions)
        }
        if (value.description is Optional.Present) {
            writer.name("description")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.description)
        }
        if (value.email is Optional.Present) {
            writer.name("email")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.email)
        }
        if (value.energyEfficiencyClassDocumentId is Optional.Present) {
            writer.name("energyEfficiencyClassDocumentId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.energyEfficiencyClassDocumentId)
        }
        // Shares ParameterInputAdapter with parameters below, so both lists carry elements of the
        // same id, type and value shape.
        if (value.energyEfficiencyClassParameters is Optional.Present) {
            writer.name("energyEfficiencyClassParameters")
            ParameterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.energyEfficiencyClassParameters)
        }
        // This is a single nested object rather than a list. Present(null) writes null, and a
        // present address is written between braces by AddressInputAdapter.
        if (value.euContactInfo is Optional.Present) {
            writer.name("euContactInfo")
            AddressInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.euContactInfo)
        }
        if (value.locationId is Optional.Present) {
            writer.name("locationId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.locationId)
        }
        if (value.mainPhotoId is Optional.Present) {
            writer.name("mainPhotoId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.mainPhotoId)
        }
        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.name)
        }
        if (value.offerId is Optional.Present) {
            writer.name("offerId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.offerId)
        }
        if (value.parameters is Optional.Present) {
            writer.name("parameters")
            ParameterInputAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.parameters)
        }
        if (value.phoneNumber is Optional.Present) {
            writer.name("phoneNumber")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.phoneNumber)
        }
        // The cast gives the argument the Optional.Present<List<Any?>?> type that the composed
        // adapter accepts. Elements go through NullableAnyAdapter, so a list such as [id, null]
        // keeps its null entry.
        if (value.photoIds is Optional.Present) {
            writer.name("photoIds")
            NullableAnyAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.photoIds as Optional.Present<List<Any?>?>)
        }
        // Written as a plain JSON integer exactly as held; no conversion happens here, so 1999 is
        // sent as 1999.
        if (value.priceCents is Optional.Present) {
            writer.name("priceCents")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.priceCents)
        }
        if (value.priceNegotiable is Optional.Present) {
            writer.name("priceNegotiable")
            NullableBooleanAdapter.present()
                .toJson(writer, customScalarAdapters, value.priceNegotiable)
        }
        if (value.productId is Optional.Present) {
            writer.name("productId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.productId)
        }
        if (value.promotionId is Optional.Present) {
            writer.name("promotionId")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.promotionId)
        }
        // Like euContactInfo, this is one nullable nested object, written by
        // ItemUpgradesInputAdapter inside its own braces.
        if (value.publicationPackage is Optional.Present) {
            writer.name("publicationPackage")
            ItemUpgradesInputAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.publicationPackage)
        }
        if (value.quantity is Optional.Present) {
            writer.name("quantity")
            NullableIntAdapter.present()
                .toJson(writer, customScalarAdapters, value.quantity)
        }
        // Unlike photoIds, elements go through AnyAdapter, whose type allows no null entries; only
        // the list itself may be null.
        if (value.safetyConditionsDocumentIds is Optional.Present) {
            writer.name("safetyConditionsDocumentIds")
            AnyAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.safetyConditionsDocumentIds)
        }
        if (value.sourceId is Optional.Present) {
            writer.name("sourceId")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.sourceId)
        }
        // type is not Optional, so it is always sent, as the rawValue string that OfferTypeAdapter
        // emits. An OfferData with every other field Absent still produces an object holding only
        // "type" once the caller's obj() closes it.
        writer.name("type")
        OfferTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}

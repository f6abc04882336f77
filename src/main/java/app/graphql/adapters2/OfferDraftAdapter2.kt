/*
 * Converts the owner's similar-offer draft, a flat object of seventeen fields, between JSON and
 * OnOfferFormOwnerSimilarOfferData. fromJson fills one local per field as names arrive in any
 * order, hands nested objects and lists to other adapters, and builds the result once the object
 * ends. toJson writes every field back in FIELD_NAMES order, including the nullable ones. Scalars
 * go through Apollo's built-in adapters, and the offer type travels as its raw string.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.OfferFormSimilarOfferDataQuery.ContactInfo
import app.graphql2.OfferFormSimilarOfferDataQuery.Location
import app.graphql2.OfferFormSimilarOfferDataQuery.OnOfferFormOwnerSimilarOfferData
import app.graphql2.OfferFormSimilarOfferDataQuery.OwnerAdvertiseBox
import app.graphql2.OfferFormSimilarOfferDataQuery.OwnerCategory
import app.graphql2.OfferFormSimilarOfferDataQuery.OwnerParameters
import app.graphql2.OfferFormSimilarOfferDataQuery.OwnerPublicDeliveryOption
import app.graphql2.OfferFormSimilarOfferDataQuery.PublicationPackage
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferDraftAdapter2 : Adapter<OnOfferFormOwnerSimilarOfferData> {
    /**
     * Each index returned by selectName selects the branch with the same number below, so adding
     * or reordering a name here must be mirrored there; for example index 10 is priceCents and
     * index 16 is type.
     */
    val FIELD_NAMES = listOf("category", "condition", "photos", "mainPhotoId", "deliveryOptions", "description", "location", "name", "parameters", "contactInfo", "priceCents", "priceNegotiable", "promotionId", "productId", "publicationPackage", "quantity", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormOwnerSimilarOfferData {
        var category: OwnerCategory? = null
        var condition: String? = null
        var photos: List<OwnerAdvertiseBox>? = null
        var mainPhotoId: Any? = null
        var deliveryOptions: List<OwnerPublicDeliveryOption>? = null
        var description: String? = null
        var location: Location? = null
        var name: String? = null
        var parameters: List<OwnerParameters>? = null
        var contactInfo: ContactInfo? = null
        var priceCents: Int? = null
        var priceNegotiable: Boolean? = null
        var promotionId: Any? = null
        var productId: Any? = null
        var publicationPackage: PublicationPackage? = null
        var quantity: Int? = null
        var type: OfferType? = null
        // Fields may arrive in any order and each branch only stores its value, so a repeated name
        // overwrites the earlier one.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the whole nested object before the inner adapter reads it,
                // which lets that adapter rewind; the obj(false) fields such as location are read
                // as they stream.
                0 -> category = ItemTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> condition = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> photos = TypenameHolderAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                // mainPhotoId, promotionId and productId are read as untyped values of whatever
                // JSON shape arrives, and they may be null.
                3 -> mainPhotoId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                4 -> deliveryOptions = ParcelAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> location = LocationAdapter.obj(false).fromJson(reader, customScalarAdapters)
                7 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> parameters = TypenameFragmentAdapter3.obj(true).list().fromJson(reader, customScalarAdapters)
                9 -> contactInfo = TypenamedResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                10 -> priceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                11 -> priceNegotiable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> promotionId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                13 -> productId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets publicationPackage be JSON null, which yields null instead of
                // calling the object adapter.
                14 -> publicationPackage = UpgradesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                15 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                // The enum arrives as a plain string; !! rejects a null result, and the string is
                // then handed to OfferType.fromRawValue.
                16 -> type = OfferType.fromRawValue(reader.nextString()!!)
                else -> {
                    // Twelve fields are required and use !!, so if any of them is missing a
                    // NullPointerException is thrown here; mainPhotoId, description, promotionId,
                    // productId and publicationPackage may stay null.
                    return OnOfferFormOwnerSimilarOfferData(category = category!!, condition = condition!!, photos = photos!!, mainPhotoId = mainPhotoId, deliveryOptions = deliveryOptions!!, description = description, location = location!!, name = name!!, parameters = parameters!!, contactInfo = contactInfo!!, priceCents = priceCents!!, priceNegotiable = priceNegotiable!!, promotionId = promotionId, productId = productId, publicationPackage = publicationPackage, quantity = quantity!!, type = type!!)
                }
            }
        }
    }

    /**
     * Writes all seventeen name/value pairs and leaves beginObject and endObject to the caller;
     * each field uses the same adapter and wrapper as in fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormOwnerSimilarOfferData
    ) {
        writer.name("category")
        ItemTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.category)
        writer.name("condition")
        StringAdapter.toJson(writer, customScalarAdapters, value.condition)
        writer.name("photos")
        TypenameHolderAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.photos)
        writer.name("mainPhotoId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.mainPhotoId)
        writer.name("deliveryOptions")
        ParcelAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.deliveryOptions)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("location")
        LocationAdapter.obj(false).toJson(writer, customScalarAdapters, value.location)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("parameters")
        TypenameFragmentAdapter3.obj(true).list().toJson(writer, customScalarAdapters, value.parameters)
        writer.name("contactInfo")
        TypenamedResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.contactInfo)
        writer.name("priceCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("priceNegotiable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.priceNegotiable)
        writer.name("promotionId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.promotionId)
        writer.name("productId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.productId)
        writer.name("publicationPackage")
        UpgradesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.publicationPackage)
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("type")
        // The enum is written as its rawValue string, which is the same form fromJson passes to
        // OfferType.fromRawValue.
        writer.value(value.type.rawValue)
    }
}

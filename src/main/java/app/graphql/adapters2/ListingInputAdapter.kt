/*
 * Converts the submit mutation's failure result to OnSubmitOfferFormFailure and back. The result
 * has sixteen form fields, each holding that field's validation result as a nested object.
 * fromJson gathers the nested objects in whatever order the JSON lists them, each through its own
 * adapter, and then requires every one. toJson writes them back in the order of RESPONSE_NAMES.
 * Each field is tied to one adapter, and the same pairing appears in both methods, so changing a
 * field's adapter means changing it in both places.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The submit failure: every form field with its validation result, each a required object read by
 * that field's error adapter.
 */
object ListingInputAdapter : Adapter<ZenreRixSubmitMutation.OnSubmitOfferFormFailure> {
    /**
     * A name's position in this list is its branch number in fromJson: mainPhotoId is 0 and
     * publicationPackage is 15. A name added here without a matching branch would fall to else and
     * end the loop early, so any fields after it in the JSON would go unread.
     */
    val RESPONSE_NAMES = listOf("mainPhotoId", "photoIds", "name", "categoryId", "description", "condition", "parameters", "locationId", "phoneNumber", "email", "priceCents", "quantity", "type", "deliveryOptions", "promotionId", "publicationPackage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZenreRixSubmitMutation.OnSubmitOfferFormFailure {
        var mainPhotoId: ZenreRixSubmitMutation.MainPhotoId? = null
        var photoIds: ZenreRixSubmitMutation.PhotoIds? = null
        var name: ZenreRixSubmitMutation.Name? = null
        var categoryId: ZenreRixSubmitMutation.CategoryId? = null
        var description: ZenreRixSubmitMutation.Description? = null
        var condition: ZenreRixSubmitMutation.Condition? = null
        var parameters: ZenreRixSubmitMutation.Parameters? = null
        var locationId: ZenreRixSubmitMutation.LocationId? = null
        var phoneNumber: ZenreRixSubmitMutation.PhoneNumber? = null
        var email: ZenreRixSubmitMutation.Email? = null
        var priceCents: ZenreRixSubmitMutation.PriceCents? = null
        var quantity: ZenreRixSubmitMutation.Quantity? = null
        var type: ZenreRixSubmitMutation.Type? = null
        var deliveryOptions: ZenreRixSubmitMutation.DeliveryOptions? = null
        var promotionId: ZenreRixSubmitMutation.PromotionId? = null
        var publicationPackage: ZenreRixSubmitMutation.PublicationPackage? = null
        // Fields may arrive in any order, and a key repeated in the JSON overwrites the earlier
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens the nested object before each adapter reads and closes it
                // afterwards, so each per-field adapter sees only that field's own keys.
                0 -> mainPhotoId = ErrorMessageAdapter5.obj().fromJson(reader, customScalarAdapters)
                1 -> photoIds = ErrorMessageAdapter10.obj().fromJson(reader, customScalarAdapters)
                2 -> name = ErrorMessageAdapter6.obj().fromJson(reader, customScalarAdapters)
                3 -> categoryId = ErrorMessageAdapter19.obj().fromJson(reader, customScalarAdapters)
                4 -> description = ErrorMessageAdapter.obj().fromJson(reader, customScalarAdapters)
                5 -> condition = ErrorMessageAdapter20.obj().fromJson(reader, customScalarAdapters)
                // parameters, phoneNumber, deliveryOptions, promotionId and publicationPackage use
                // ErrorResponse, ErrorResult or fallback adapters rather than an
                // ErrorMessageAdapter. toJson uses the same adapter for each of them.
                6 -> parameters = ErrorResponseAdapter3.obj().fromJson(reader, customScalarAdapters)
                7 -> locationId = ErrorMessageAdapter4.obj().fromJson(reader, customScalarAdapters)
                8 -> phoneNumber = ErrorResultAdapter5.obj().fromJson(reader, customScalarAdapters)
                9 -> email = ErrorMessageAdapter2.obj().fromJson(reader, customScalarAdapters)
                10 -> priceCents = ErrorMessageAdapter11.obj().fromJson(reader, customScalarAdapters)
                11 -> quantity = ErrorMessageAdapter12.obj().fromJson(reader, customScalarAdapters)
                12 -> type = ErrorMessageAdapter15.obj().fromJson(reader, customScalarAdapters)
                13 -> deliveryOptions = ErrorResponseAdapter2.obj().fromJson(reader, customScalarAdapters)
                14 -> promotionId = ErrorResultAdapter6.obj().fromJson(reader, customScalarAdapters)
                15 -> publicationPackage = ErrorMessageFallbackAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Kotlin evaluates these arguments in order. If several fields are missing, the
        // NullPointerException comes from the first of them, starting with mainPhotoId, and a
        // failure result missing any one field cannot be built.
        return ZenreRixSubmitMutation.OnSubmitOfferFormFailure(
            mainPhotoId = mainPhotoId!!,
            photoIds = photoIds!!,
            name = name!!,
            categoryId = categoryId!!,
            description = description!!,
            condition = condition!!,
            parameters = parameters!!,
            locationId = locationId!!,
            phoneNumber = phoneNumber!!,
            email = email!!,
            priceCents = priceCents!!,
            quantity = quantity!!,
            type = type!!,
            deliveryOptions = deliveryOptions!!,
            promotionId = promotionId!!,
            publicationPackage = publicationPackage!!
        )
    }

    /**
     * No field is optional, so every name is always written, each followed by its nested object.
     * The caller opens and closes the outer object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZenreRixSubmitMutation.OnSubmitOfferFormFailure) {
        writer.name("mainPhotoId")
        ErrorMessageAdapter5.obj().toJson(writer, customScalarAdapters, value.mainPhotoId)
        writer.name("photoIds")
        ErrorMessageAdapter10.obj().toJson(writer, customScalarAdapters, value.photoIds)
        writer.name("name")
        ErrorMessageAdapter6.obj().toJson(writer, customScalarAdapters, value.name)
        writer.name("categoryId")
        ErrorMessageAdapter19.obj().toJson(writer, customScalarAdapters, value.categoryId)
        writer.name("description")
        ErrorMessageAdapter.obj().toJson(writer, customScalarAdapters, value.description)
        writer.name("condition")
        ErrorMessageAdapter20.obj().toJson(writer, customScalarAdapters, value.condition)
        writer.name("parameters")
        // This must stay ErrorResponseAdapter3 to match the parameters branch in fromJson, or the
        // written JSON would not read back the same way.
        ErrorResponseAdapter3.obj().toJson(writer, customScalarAdapters, value.parameters)
        writer.name("locationId")
        ErrorMessageAdapter4.obj().toJson(writer, customScalarAdapters, value.locationId)
        writer.name("phoneNumber")
        ErrorResultAdapter5.obj().toJson(writer, customScalarAdapters, value.phoneNumber)
        writer.name("email")
        ErrorMessageAdapter2.obj().toJson(writer, customScalarAdapters, value.email)
        writer.name("priceCents")
        ErrorMessageAdapter11.obj().toJson(writer, customScalarAdapters, value.priceCents)
        writer.name("quantity")
        ErrorMessageAdapter12.obj().toJson(writer, customScalarAdapters, value.quantity)
        writer.name("type")
        ErrorMessageAdapter15.obj().toJson(writer, customScalarAdapters, value.type)
        writer.name("deliveryOptions")
        ErrorResponseAdapter2.obj().toJson(writer, customScalarAdapters, value.deliveryOptions)
        writer.name("promotionId")
        ErrorResultAdapter6.obj().toJson(writer, customScalarAdapters, value.promotionId)
        writer.name("publicationPackage")
        ErrorMessageFallbackAdapter.obj().toJson(writer, customScalarAdapters, value.publicationPackage)
    }
}

/*
 * Converts one form-of-sale entry of FormLabelsQuery between JSON and FormLabelsQuery.FormsOfSale.
 * fromJson walks the object's keys, sending each to a scalar adapter, an enum lookup or a nested
 * object adapter, and builds the result only once selectName stops returning a listed index;
 * toJson writes the same ten keys in list order. Nested objects go through obj(), and the
 * polymorphic ones through obj(true), which buffers the whole object so the inner adapter can read
 * it more than once.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

object OfferDetailsAdapter3 : Adapter<FormLabelsQuery.FormsOfSale> {
    /**
     * Each position is the index selectName returns and must match the when branch numbers 0 to 9;
     * inserting a name in the middle would shift every later field.
     */
    val RESPONSE_NAMES =           listOf("type", "title", "iconUrl", "descriptionV2", "badge", "priceMetadata", "quantityMetadata", "negotiationsMetadata", "promotionsData", "notSupportedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.FormsOfSale {
        var type: OfferType? = null
        var title: String? = null
        var iconUrl: String? = null
        var descriptionV2: List<FormLabelsQuery.DescriptionV2>? = null
        var badge: FormLabelsQuery.Badge? = null
        var priceMetadata: FormLabelsQuery.PriceMetadata? = null
        var quantityMetadata: FormLabelsQuery.QuantityMetadata? = null
        var negotiationsMetadata: FormLabelsQuery.NegotiationsMetadata? = null
        var promotionsData: FormLabelsQuery.PromotionsData? = null
        var notSupportedDescription: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The enum is carried as its raw string; a JSON null here fails at !! before
                // OfferType.fromRawValue is called.
                0 -> type = OfferType.fromRawValue(reader.nextString()!!)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A non-null list of non-null items: each element is a buffered object handed to
                // PolymorphicItemAdapter.
                3 -> descriptionV2 = PolymorphicItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                4 -> badge = TypenameOfferAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                5 -> priceMetadata = PriceRangeAdapter.obj().fromJson(reader, customScalarAdapters)
                6 -> quantityMetadata = QuantityLimitsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> negotiationsMetadata = OfferHintAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> promotionsData = PromotionsSectionAdapter.obj().fromJson(reader, customScalarAdapters)
                9 -> notSupportedDescription = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Six fields are required and four (iconUrl, badge, quantityMetadata,
        // negotiationsMetadata) may be null. For example, a response without badge still yields a
        // FormsOfSale with badge = null, while one without title throws a NullPointerException at
        // title!!.
        return FormLabelsQuery.FormsOfSale(
            type = type!!,
            title = title!!,
            iconUrl = iconUrl,
            descriptionV2 = descriptionV2!!,
            badge = badge,
            priceMetadata = priceMetadata!!,
            quantityMetadata = quantityMetadata,
            negotiationsMetadata = negotiationsMetadata,
            promotionsData = promotionsData!!,
            notSupportedDescription = notSupportedDescription!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.FormsOfSale) {
        writer.name("type")
        // Writes the enum back as its raw string, mirroring how type is read.
        writer.value(value.type.rawValue)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("descriptionV2")
        PolymorphicItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.descriptionV2)
        writer.name("badge")
        TypenameOfferAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.badge)
        writer.name("priceMetadata")
        PriceRangeAdapter.obj().toJson(writer, customScalarAdapters, value.priceMetadata)
        writer.name("quantityMetadata")
        QuantityLimitsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.quantityMetadata)
        writer.name("negotiationsMetadata")
        OfferHintAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.negotiationsMetadata)
        writer.name("promotionsData")
        PromotionsSectionAdapter.obj().toJson(writer, customScalarAdapters, value.promotionsData)
        writer.name("notSupportedDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.notSupportedDescription)
    }
}

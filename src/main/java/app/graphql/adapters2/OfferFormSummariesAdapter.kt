/*
 * Converts the OfferFormSummary of OfferSummaryQuery, fifteen summary members, between JSON and
 * Kotlin by handing each member to its own adapter. toJson writes the members in fieldNames order.
 * The eight required members are framed by hand and built as a map first unless the writer already
 * is a MapJsonWriter, and the seven optional ones go through obj() or obj(true) with nullable().
 * fromJson accepts members in any order, wraps all but the alert in obj(true) so their adapters
 * read a buffered object, and throws afterwards if a required member was never seen.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import app.graphql2.OfferSummaryQuery.AutomatedOfferAlert
import app.graphql2.OfferSummaryQuery.CategorySummary
import app.graphql2.OfferSummaryQuery.ConditionSummary
import app.graphql2.OfferSummaryQuery.ContactInfoSummary
import app.graphql2.OfferSummaryQuery.DeliveryOptionsSummary
import app.graphql2.OfferSummaryQuery.DescriptionSummary
import app.graphql2.OfferSummaryQuery.LocationSummary
import app.graphql2.OfferSummaryQuery.NameSummary
import app.graphql2.OfferSummaryQuery.OfferFormSummary
import app.graphql2.OfferSummaryQuery.OfferTypeSummary
import app.graphql2.OfferSummaryQuery.ParametersSummary
import app.graphql2.OfferSummaryQuery.PhotosSummary
import app.graphql2.OfferSummaryQuery.PriceSummary
import app.graphql2.OfferSummaryQuery.PromotionSummary
import app.graphql2.OfferSummaryQuery.PublicationPackageSummary
import app.graphql2.OfferSummaryQuery.QuantitySummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OfferFormSummariesAdapter : Adapter<OfferSummaryQuery.OfferFormSummary> {
    /**
     * Each position is the branch number in fromJson's when. For example, index 8, "priceSummary",
     * lands in branch 8 and OfferFormSummaryFieldsAdapter, so inserting or moving a name shifts
     * every later branch, which must be matched there.
     */
    val fieldNames =
        listOf("automatedOfferAlert", "photosSummary", "nameSummary", "descriptionSummary", "categorySummary", "conditionSummary", "parametersSummary", "offerTypeSummary", "priceSummary", "quantitySummary", "locationSummary", "deliveryOptionsSummary", "contactInfoSummary", "promotionSummary", "publicationPackageSummary")

    /**
     * Members are written in fieldNames order. The enclosing object is opened and closed by
     * whoever calls this adapter, since no beginObject or endObject for it appears here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferFormSummary) {
        writer.name("automatedOfferAlert")
        // The alert uses obj() without buffering. nullable() writes JSON null when
        // automatedOfferAlert is null and otherwise lets obj() frame the object.
        ErrorAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.automatedOfferAlert)

        // Writers other than a map writer get the object built as a map first, then written as a whole
        writer.name("photosSummary")
        // Required members have no nullable() or obj() wrapper, so each branch calls beginObject
        // and endObject itself around a direct call to the member adapter.
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryAdapter3.toJson(bufferWriter, customScalarAdapters, value.photosSummary)
            bufferWriter.endObject()
            // root() returns the map closed by endObject, which then reaches the real writer in
            // one writeAny call, nested under the name written just before the branch.
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            // A MapJsonWriter already builds an in-memory tree, so it takes the object directly
            // and the extra buffer is skipped; both branches leave the same shape under the name.
            writer.beginObject()
            OfferFormSummaryAdapter3.toJson(writer, customScalarAdapters, value.photosSummary)
            writer.endObject()
        }

        // The same two-branch pattern repeats for every required member: nameSummary,
        // descriptionSummary, categorySummary, parametersSummary, priceSummary, locationSummary
        // and contactInfoSummary, each with its own adapter.
        writer.name("nameSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryAdapter6.toJson(bufferWriter, customScalarAdapters, value.nameSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormSummaryAdapter6.toJson(writer, customScalarAdapters, value.nameSummary)
            writer.endObject()
        }

        writer.name("descriptionSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryAdapter5.toJson(bufferWriter, customScalarAdapters, value.descriptionSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormSummaryAdapter5.toJson(writer, customScalarAdapters, value.descriptionSummary)
            writer.endObject()
        }

        writer.name("categorySummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryAdapter.toJson(bufferWriter, customScalarAdapters, value.categorySummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormSummaryAdapter.toJson(writer, customScalarAdapters, value.categorySummary)
            writer.endObject()
        }

        writer.name("conditionSummary")
        // Optional members use obj(true).nullable() instead. A null member becomes JSON null, and
        // a present one is framed and buffered by obj(true) rather than by hand; offerTypeSummary,
        // quantitySummary, deliveryOptionsSummary, promotionSummary and publicationPackageSummary
        // follow the same form.
        OfferFormSummaryNamedValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.conditionSummary)

        writer.name("parametersSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryAdapter2.toJson(bufferWriter, customScalarAdapters, value.parametersSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormSummaryAdapter2.toJson(writer, customScalarAdapters, value.parametersSummary)
            writer.endObject()
        }

        writer.name("offerTypeSummary")
        OfferFormSummaryAdapter8.obj(true).nullable().toJson(writer, customScalarAdapters, value.offerTypeSummary)

        writer.name("priceSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormSummaryFieldsAdapter.toJson(bufferWriter, customScalarAdapters, value.priceSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormSummaryFieldsAdapter.toJson(writer, customScalarAdapters, value.priceSummary)
            writer.endObject()
        }

        writer.name("quantitySummary")
        // OfferFormSummaryAdapter7 writes __typename and then the fields of each fragment present,
        // all inside the one object that obj(true) opens here.
        OfferFormSummaryAdapter7.obj(true).nullable().toJson(writer, customScalarAdapters, value.quantitySummary)

        writer.name("locationSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            OfferFormNamedSummaryAdapter.toJson(bufferWriter, customScalarAdapters, value.locationSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            OfferFormNamedSummaryAdapter.toJson(writer, customScalarAdapters, value.locationSummary)
            writer.endObject()
        }

        writer.name("deliveryOptionsSummary")
        OfferFormSummaryAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.deliveryOptionsSummary)

        writer.name("contactInfoSummary")
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            NamedValueSummaryAdapter.toJson(bufferWriter, customScalarAdapters, value.contactInfoSummary)
            bufferWriter.endObject()
            val buffered = bufferWriter.root()!!
            writer.writeAny(buffered)
        } else {
            writer.beginObject()
            NamedValueSummaryAdapter.toJson(writer, customScalarAdapters, value.contactInfoSummary)
            writer.endObject()
        }

        writer.name("promotionSummary")
        OfferFormSummaryValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.promotionSummary)

        writer.name("publicationPackageSummary")
        PublicationPackageSummaryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.publicationPackageSummary)
    }

    /**
     * Every local starts null and is set only when its name turns up, so a name missing from the
     * response leaves its local null, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormSummary {
        var automatedOfferAlert: AutomatedOfferAlert? = null
        var photosSummary: PhotosSummary? = null
        var nameSummary: NameSummary? = null
        var descriptionSummary: DescriptionSummary? = null
        var categorySummary: CategorySummary? = null
        var conditionSummary: ConditionSummary? = null
        var parametersSummary: ParametersSummary? = null
        var offerTypeSummary: OfferTypeSummary? = null
        var priceSummary: PriceSummary? = null
        var quantitySummary: QuantitySummary? = null
        var locationSummary: LocationSummary? = null
        var deliveryOptionsSummary: DeliveryOptionsSummary? = null
        var contactInfoSummary: ContactInfoSummary? = null
        var promotionSummary: PromotionSummary? = null
        var publicationPackageSummary: PublicationPackageSummary? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // Only the alert is read with obj() unbuffered. Every other member uses obj(true),
                // which buffers the nested object in memory before handing it to the member
                // adapter.
                0 -> automatedOfferAlert = ErrorAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> photosSummary = OfferFormSummaryAdapter3.obj(true).fromJson(reader, customScalarAdapters)
                2 -> nameSummary = OfferFormSummaryAdapter6.obj(true).fromJson(reader, customScalarAdapters)
                3 -> descriptionSummary = OfferFormSummaryAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                4 -> categorySummary = OfferFormSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
                5 -> conditionSummary = OfferFormSummaryNamedValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                6 -> parametersSummary = OfferFormSummaryAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                7 -> offerTypeSummary = OfferFormSummaryAdapter8.obj(true).nullable().fromJson(reader, customScalarAdapters)
                8 -> priceSummary = OfferFormSummaryFieldsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // Buffering matters here: OfferFormSummaryAdapter7 reads __typename and then
                // rewinds the reader once for each matching fragment, which needs the buffered
                // reader that obj(true) supplies.
                9 -> quantitySummary = OfferFormSummaryAdapter7.obj(true).nullable().fromJson(reader, customScalarAdapters)
                10 -> locationSummary = OfferFormNamedSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
                11 -> deliveryOptionsSummary = OfferFormSummaryAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                12 -> contactInfoSummary = NamedValueSummaryAdapter.obj(true).fromJson(reader, customScalarAdapters)
                13 -> promotionSummary = OfferFormSummaryValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                14 -> publicationPackageSummary = PublicationPackageSummaryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The eight `!!` members throw NullPointerException when their names never appeared. The
        // alert and the six members read through nullable() pass through as null.
        return OfferFormSummary(
            automatedOfferAlert = automatedOfferAlert,
            photosSummary = photosSummary!!,
            nameSummary = nameSummary!!,
            descriptionSummary = descriptionSummary!!,
            categorySummary = categorySummary!!,
            conditionSummary = conditionSummary,
            parametersSummary = parametersSummary!!,
            offerTypeSummary = offerTypeSummary,
            priceSummary = priceSummary!!,
            quantitySummary = quantitySummary,
            locationSummary = locationSummary!!,
            deliveryOptionsSummary = deliveryOptionsSummary,
            contactInfoSummary = contactInfoSummary!!,
            promotionSummary = promotionSummary,
            publicationPackageSummary = publicationPackageSummary
        )
    }
}

/*
 * Converts the delivery-options data of the form-labels query: a required hidden flag, an optional
 * featured section id and a required list of section objects. Each section goes through the
 * adapter imported as DeliveryOptionsAdapter2, wrapped by obj() for each element and by list() for
 * the enclosing JSON array. The field order in toJson matches RESPONSE_NAMES.
 */
package app.graphql.adapters2

import app.graphql.adapters2.OfferDetailsAdapter as DeliveryOptionsAdapter2

import app.graphql2.FormLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object DeliveryOptionsAdapter : Adapter<FormLabelsQuery.DeliveryOptionsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.DeliveryOptionsData {
        var __hidden: Boolean? = null
        var __featuredDeliveryOptionsSectionId: Any? = null
        var __deliveryOptionsSections: List<FormLabelsQuery.DeliveryOptionsSection>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter accepts a JSON null here. Because no !! is applied to this
                // field below, an absent key also leaves the id null instead of failing.
                1 -> __featuredDeliveryOptionsSectionId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> __deliveryOptionsSections = DeliveryOptionsAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // hidden and deliveryOptionsSections must have been read. An empty JSON array gives an
        // empty list, not null, so it passes the !! check, while a missing key throws.
        return FormLabelsQuery.DeliveryOptionsData(
            hidden = __hidden!!,
            featuredDeliveryOptionsSectionId = __featuredDeliveryOptionsSectionId,
            deliveryOptionsSections = __deliveryOptionsSections!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FormLabelsQuery.DeliveryOptionsData) {
        writer.name("hidden")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
        writer.name("featuredDeliveryOptionsSectionId")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.featuredDeliveryOptionsSectionId)
        writer.name("deliveryOptionsSections")
        DeliveryOptionsAdapter2.obj().list().toJson(writer, customScalarAdapters, value.deliveryOptionsSections)
    }

    val RESPONSE_NAMES = listOf(
        "hidden",
        "featuredDeliveryOptionsSectionId",
        "deliveryOptionsSections"
    )
}

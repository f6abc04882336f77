/*
 * Maps the offer-form metadata holding the texts for a location map screen, four required strings,
 * between JSON and LocationMapLabelsQuery.OfferFormMetadata. fromJson collects each string by its
 * index in FIELD_NAMES and builds the object when the keys run out; toJson writes the same four
 * keys in the list's order.
 */
package app.graphql.adapters2

import app.graphql2.LocationMapLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationMapTextAdapter : Adapter<LocationMapLabelsQuery.OfferFormMetadata> {
    /**
     * The order here fixes the indexes 0 to 3 tested in fromJson; reordering the list without
     * changing the when branches would put strings in the wrong fields.
     */
    val FIELD_NAMES = listOf(
        "locationMapTitle",
        "locationMapDescription",
        "locationMapPickActionTitle",
        "locationMapPickActionShortTitle"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationMapLabelsQuery.OfferFormMetadata {
        var locationMapTitle: String? = null
        var locationMapDescription: String? = null
        var locationMapPickActionTitle: String? = null
        var locationMapPickActionShortTitle: String? = null
        // Keys may arrive in any order, and a repeated key keeps its last value. If the object
        // holds only locationMapTitle and locationMapDescription, for example, the !! on
        // locationMapPickActionTitle throws when the result is built.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> locationMapTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> locationMapDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> locationMapPickActionTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> locationMapPickActionShortTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return LocationMapLabelsQuery.OfferFormMetadata(
                        locationMapTitle = locationMapTitle!!,
                        locationMapDescription = locationMapDescription!!,
                        locationMapPickActionTitle = locationMapPickActionTitle!!,
                        locationMapPickActionShortTitle = locationMapPickActionShortTitle!!
                    )
            }
        }
    }

    /**
     * The written keys match FIELD_NAMES, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationMapLabelsQuery.OfferFormMetadata) {
        writer.name("locationMapTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapTitle)
        writer.name("locationMapDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapDescription)
        writer.name("locationMapPickActionTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapPickActionTitle)
        writer.name("locationMapPickActionShortTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationMapPickActionShortTitle)
    }
}

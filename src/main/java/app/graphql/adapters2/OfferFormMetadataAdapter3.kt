/*
 * Maps the top-level data of LocationMapLabelsQuery, which holds one offerFormMetadata object, and
 * hands that object to LocationMapTextAdapter in both directions.
 */
package app.graphql.adapters2

import app.graphql2.LocationMapLabelsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OfferFormMetadataAdapter3 : Adapter<LocationMapLabelsQuery.Data> {
    val RESPONSE_NAMES = listOf("offerFormMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationMapLabelsQuery.Data {
        var offerFormMetadata: LocationMapLabelsQuery.OfferFormMetadata? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) adds the object's opening and closing around LocationMapTextAdapter
                // without buffering it.
                0 -> offerFormMetadata = LocationMapTextAdapter.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The field is required, so if the response lacks it, !! throws NullPointerException.
        return LocationMapLabelsQuery.Data(offerFormMetadata!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationMapLabelsQuery.Data,
    ) {
        writer.name("offerFormMetadata")
        LocationMapTextAdapter.obj(false).toJson(writer, customScalarAdapters, value.offerFormMetadata)
    }
}

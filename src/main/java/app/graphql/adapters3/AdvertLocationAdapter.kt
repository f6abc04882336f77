/*
 * Converts AdvertLocation to and from the fields of a JSON object that the caller has already
 * opened. fromJson reads fields by name into three locals and builds the value from them. toJson
 * writes the same three names back in a fixed order. Only city is required; lat and lon carry a
 * JSON null through as a Kotlin null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdvertLocationAdapter : Adapter<AdvertLocation> {
    val FIELD_NAMES = listOf("city", "lat", "lon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertLocation {
        var city: String? = null
        var lat: Double? = null
        var lon: Double? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If city never appeared, its local is still null and the !! throws NullPointerException
        // instead of building a location without a city.
        return AdvertLocation(
            city = city!!,
            lat = lat,
            lon = lon
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdvertLocation) {
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("lat")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lon")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
}

/*
 * Converts OfferLocation to and from JSON as a city name plus latitude and longitude doubles.
 * Fields are gathered by name in any order and then asserted present when the model is built.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferLocationAdapter : Adapter<OfferLocation> {
    /**
     * Positions match the fromJson branches: 0 is city, 1 is lat, 2 is lon.
     */
    val responseNames = listOf("city", "lat", "lon")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferLocation {
            var city: String? = null
            var lat: Double? = null
            var lon: Double? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    2 -> lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // city, lat and lon are all required; a missing key leaves its variable null and this
            // line throws.
            return OfferLocation(city!!, lat!!, lon!!)
        }

        /**
         * Writes the three names in the fixed order city, lat, lon.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferLocation) {
            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("lat")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
            writer.name("lon")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
        }
}

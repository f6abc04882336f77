/*
 * Writes a LocationData into a JSON object that is already open. city, lat and lon are always
 * emitted, and every other field only when it is Optional.Present. Keys come out in a fixed order:
 * address, city, country, county, district, lat, lon, state, zipCode. Reading throws, so the
 * adapter is output-only.
 */
package app.graphql.adapters

import app.schema.LocationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object LocationAdapter : Adapter<LocationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationData {
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocationData,
    ) {
        // Absent leaves the key out entirely, while Present(null) writes an explicit null.
        // present() unwraps the Optional and NullableStringAdapter handles the null. Example:
        // address = Absent and country = Present(null) give no "address" key and "country":null.
        if (value.address is Optional.Present) {
            writer.name("address")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.address)
        }
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        if (value.country is Optional.Present) {
            writer.name("country")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.country)
        }
        if (value.county is Optional.Present) {
            writer.name("county")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.county)
        }
        if (value.district is Optional.Present) {
            writer.name("district")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.district)
        }
        // lat and lon are non-optional doubles, written as JSON numbers with no range check here;
        // 52.2 and 21.0 appear as-is.
        writer.name("lat")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
        writer.name("lon")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
        if (value.state is Optional.Present) {
            writer.name("state")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.state)
        }
        if (value.zipCode is Optional.Present) {
            writer.name("zipCode")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.zipCode)
        }
    }
}

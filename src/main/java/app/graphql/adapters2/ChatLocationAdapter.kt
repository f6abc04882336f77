/*
 * Converts the offer data's location object to OfferDataQuery.Location and back. id is read
 * untyped through AnyAdapter and locationDescription must be present, while sourceDescription may
 * be absent or null.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The offer data's location: id and description required, the source description optional.
 */
object ChatLocationAdapter : Adapter<OfferDataQuery.Location> {
    val RESPONSE_NAMES = listOf("id", "locationDescription", "sourceDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDataQuery.Location {
        var id: Any? = null
        var locationDescription: String? = null
        var sourceDescription: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter keeps whatever JSON value id holds as a plain Any, without converting
                // it to a string.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> locationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts JSON null, so sourceDescription stays null both
                // for a null and for a missing key.
                2 -> sourceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and locationDescription are asserted with !!, so a location lacking either throws
        // instead of being built.
        return OfferDataQuery.Location(id = id!!, locationDescription = locationDescription!!, sourceDescription = sourceDescription)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDataQuery.Location) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("locationDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationDescription)
        // sourceDescription is written even when null, as an explicit JSON null.
        writer.name("sourceDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceDescription)
    }
}

/*
 * Converts OfferFormSimilarOfferDataQuery.Location to and from a JSON object. The object holds an
 * id of any JSON type, a required locationDescription string and an optional sourceDescription
 * string. fromJson collects the fields as selectName reports them and stops when no known names
 * remain. toJson writes the same three keys in list order.
 */
package app.graphql.adapters2

import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LocationAdapter : Adapter<OfferFormSimilarOfferDataQuery.Location> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferFormSimilarOfferDataQuery.Location {
        // id is typed Any because AnyAdapter returns the JSON value in whatever form it was read.
        var id: Any? = null
        var locationDescription: String? = null
        var sourceDescription: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> locationDescription = StringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null or an absent sourceDescription leaves this null, and the constructor
                // accepts that.
                2 -> sourceDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If id or locationDescription never appeared, its !! throws NullPointerException instead
        // of yielding a Location.
        return OfferFormSimilarOfferDataQuery.Location(
            id = id!!,
            locationDescription = locationDescription!!,
            sourceDescription = sourceDescription
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormSimilarOfferDataQuery.Location
    ) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("locationDescription")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationDescription)
        writer.name("sourceDescription")
        // A null sourceDescription is written as a JSON null, so the output always carries all
        // three keys.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceDescription)
    }

    val responseNames =
        listOf(
            "id",
            "locationDescription",
            "sourceDescription"
        )
}

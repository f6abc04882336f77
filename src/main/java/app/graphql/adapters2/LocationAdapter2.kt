/*
 * Reads and writes one city suggestion for LocationSuggestionQuery as four required strings: slug,
 * name, county and state. fromJson dispatches on the index that selectName returns for each known
 * key and builds the object once the fields run out. toJson writes the keys in RESPONSE_NAMES
 * order. The object braces come from the obj() wrapper used by ListingCitiesSuggestionsAdapter.
 */
package app.graphql.adapters2

import app.graphql2.LocationSuggestionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationAdapter2 : Adapter<LocationSuggestionQuery.ListingCitiesSuggestion> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSuggestionQuery.ListingCitiesSuggestion {
        var slug: String? = null
        var name: String? = null
        var county: String? = null
        var state: String? = null
        // Trace for keys state, slug, x, name, county: selectName returns 3, then 0, skips x,
        // returns 1, then 2, then -1, and the loop stops.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> county = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // StringAdapter rejects a JSON null, and a key that never appeared leaves its local null,
        // so these !! checks throw for an incomplete suggestion.
        return LocationSuggestionQuery.ListingCitiesSuggestion(
            slug = slug!!,
            name = name!!,
            county = county!!,
            state = state!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSuggestionQuery.ListingCitiesSuggestion) {
        writer.name("slug")
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("county")
        StringAdapter.toJson(writer, customScalarAdapters, value.county)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    /**
     * The order here must match the indices in the when above; inserting a name shifts every later
     * index.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug", "name", "county", "state")
}

/*
 * Reads and writes the data of LocationSuggestionQuery: a required list of city suggestions whose
 * individual entries may be null. The element adapter chain is built the same way in both
 * directions, so reading and writing stay symmetric.
 */
package app.graphql.adapters2

import app.graphql2.LocationSuggestionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable

object ListingCitiesSuggestionsAdapter : Adapter<LocationSuggestionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationSuggestionQuery.Data {
        var listingCitiesSuggestions: List<LocationSuggestionQuery.ListingCitiesSuggestion?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain applies inside out. LocationAdapter2 handles one object's fields,
                // obj() adds the braces, nullable() lets an element be JSON null, and list() walks
                // the array. So [null, {...}] yields a two-item list whose first item is null.
                0 -> listingCitiesSuggestions = LocationAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list itself is required; a missing key throws NullPointerException.
        return LocationSuggestionQuery.Data(
            listingCitiesSuggestions = listingCitiesSuggestions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationSuggestionQuery.Data) {
        writer.name("listingCitiesSuggestions")
        LocationAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.listingCitiesSuggestions)
    }

    val RESPONSE_NAMES: List<String> = listOf("listingCitiesSuggestions")
}

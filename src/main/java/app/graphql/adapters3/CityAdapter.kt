/*
 * Converts a city selection between JSON and ListingParams.City, where one object carries its own
 * __typename and also the fields that LocationAdapter handles for listingCity. Reading takes two
 * passes over that one object: first __typename, then a rewind so that LocationAdapter sees every
 * field from the start.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CityAdapter : Adapter<ListingParams.City> {
    val FIELDS = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingParams.City,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the location fields land in the same object as
        // __typename.
        LocationAdapter.toJson(writer, customScalarAdapters, value.listingCity)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingParams.City {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The same object is read again for the fields of the nested fragment
        reader.rewind()
        val listing = LocationAdapter.fromJson(reader, customScalarAdapters)
        return ListingParams.City(
            __typename = typename!!,
            listingCity = listing
        )
    }
}

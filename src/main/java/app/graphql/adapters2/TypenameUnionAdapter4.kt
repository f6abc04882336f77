/*
 * Converts HomepageListingQuery.Location, which holds a __typename and an offerLocation that
 * OfferLocationAdapter parses from the same JSON object. fromJson therefore reads the object once
 * for __typename and again from the start after a rewind. toJson writes __typename and then
 * OfferLocationAdapter's fields into that one object, without braces of its own.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.HomepageListingQuery.Location
import app.graphql.adapters3.OfferLocationAdapter
import com.apollographql.apollo3.api.json.JsonReader

object TypenameUnionAdapter4: Adapter<Location> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Location {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val offerLocation = OfferLocationAdapter.fromJson(reader, customScalarAdapters)
        return Location(
            __typename!!,
            offerLocation
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Location
    ) {
        writer.name("__typename")
        // The Kotlin property is typename, while the JSON key stays "__typename", matching the
        // name read through fieldNames.
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        OfferLocationAdapter.toJson(writer, customScalarAdapters, value.offerLocation)
    }

    val fieldNames = listOf("__typename")
}

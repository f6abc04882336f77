package app.graphql.adapters2

import app.graphql.adapters3.ConnectionAdapter
import app.graphql2.FollowingItemsListingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The following items connection is a fragment spread on the same JSON object, so that object is read twice.
 */
object ActivityAdapter : Adapter<FollowingItemsListingQuery.FollowingItems> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItemsListingQuery.FollowingItems {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This first pass only captures __typename, which the result requires.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        // After the rewind, ConnectionAdapter reads the whole object from its first field.
        val followingItem = ConnectionAdapter.fromJson(reader, customScalarAdapters)

        return FollowingItemsListingQuery.FollowingItems(typename!!, followingItem)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItemsListingQuery.FollowingItems) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment's fields are written flat into the current object, after __typename.
        ConnectionAdapter.toJson(writer, customScalarAdapters, value.followingItem)
    }
}

package app.graphql.adapters2

import app.graphql.Adapter
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.ObjectAdapter
import app.graphql.json.JsonWriter
import app.graphql2.FollowingItemsListingQuery.FollowingItems
import app.graphql2.FollowingItemsListingQuery.FollowingItemsListingData
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

/**
 * Data of FollowingItemsListingQuery, where followingItems is optional and stays null when absent.
 */
object FollowingItemsAdapter : Adapter<FollowingItemsListingData> {
    val RESPONSE_NAMES = listOf("followingItems")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowingItemsListingData {
        var followingItems: FollowingItems? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The ActivityAdapter wrapper is created with true, unlike the false used for most
                // nested objects here. toJson passes the same value.
                0 -> followingItems = Adapters.nullable(ObjectAdapter(ActivityAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FollowingItemsListingData(
            followingItems = followingItems
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowingItemsListingData) {
        writer.name("followingItems")
        // Must match the fromJson adapter chain so written output reads back the same way.
        Adapters.nullable(ObjectAdapter(ActivityAdapter, true)).toJson(writer, customScalarAdapters, value.followingItems)
    }
}

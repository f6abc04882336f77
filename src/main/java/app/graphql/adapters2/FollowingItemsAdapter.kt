/*
 * Maps a query's top-level Data object, whose one field is followingItems, and hands that field to
 * ActivityAdapter. The field may be absent or JSON null, and either way Data gets a null
 * followingItems rather than an error.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.FollowingItemsListingQuery.FollowingItems
import app.graphql2.FollowingItemsListingQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object FollowingItemsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("followingItems")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var followingItems: FollowingItems? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // ObjectAdapter with true buffers the object before ActivityAdapter reads it, and
                // nullable() turns a JSON null into a Kotlin null.
                0 -> followingItems = ObjectAdapter(ActivityAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Data(
            followingItems = followingItems
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("followingItems")
        // On write, the same nullable layer turns a null followingItems into JSON null.
        ObjectAdapter(ActivityAdapter, true).nullable().toJson(writer, customScalarAdapters, value.followingItems)
    }
}

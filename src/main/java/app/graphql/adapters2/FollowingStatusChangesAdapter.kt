/*
 * Reads and writes the subscription's Data, whose single "followingStatusChanges" field is decoded
 * through OfferStateAdapter as an optional object.
 */
package app.graphql.adapters2

import app.graphql2.FollowingStatusChangesSubscription.Data
import app.graphql2.FollowingStatusChangesSubscription.FollowingStatusChanges
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FollowingStatusChangesAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("followingStatusChanges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // The property name is singular while the JSON key is plural, and toJson writes the plural
        // key back.
        var followingStatusChange: FollowingStatusChanges? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> followingStatusChange = OfferStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here, so a missing key or a JSON null leaves followingStatusChange null.
        // toJson then writes null under the key through the same nullable wrapper.
        return Data(
            followingStatusChange = followingStatusChange
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("followingStatusChanges")
        OfferStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.followingStatusChange)
    }
}

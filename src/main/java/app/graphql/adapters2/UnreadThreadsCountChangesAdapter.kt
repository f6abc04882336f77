/*
 * Converts the data of the unread-threads-count subscription, which holds one required
 * unreadThreadsCountChanges object converted by CountAdapter.
 */
package app.graphql.adapters2

import app.graphql2.UnreadThreadsCountSubscription.UnreadThreadsCount
import app.graphql2.UnreadThreadsCountSubscription.UnreadThreadsCountData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object UnreadThreadsCountChangesAdapter : Adapter<UnreadThreadsCountData> {

    private val unreadThreadsCountChangesKeys = listOf("unreadThreadsCountChanges")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnreadThreadsCountData) {
        writer.name("unreadThreadsCountChanges")
        // obj() with no argument wraps CountAdapter without buffering, unlike the obj(true) used
        // where fragment adapters must rewind.
        CountAdapter.obj().toJson(writer, customScalarAdapters, value.unreadThreadsCountChanges)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnreadThreadsCountData {
        var unreadThreadsCountChanges: UnreadThreadsCount? = null
        // Any selectName result other than 0 ends the loop.
        unreadThreadsCountChangesLoop@while (true) {
            when (reader.selectName(unreadThreadsCountChangesKeys)) {
                0 -> unreadThreadsCountChanges = CountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@unreadThreadsCountChangesLoop
            }
        }
        // If the key never appeared, !! throws NullPointerException rather than building partial
        // data.
        return UnreadThreadsCountData(
                unreadThreadsCountChanges = unreadThreadsCountChanges!!
        )
    }
}

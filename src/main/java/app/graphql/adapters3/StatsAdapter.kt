/*
 * Converts the three required counters of MyOffer.Statistics (views, follows and messages) to and
 * from the fields of one JSON object already opened by the caller.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatsAdapter : Adapter<MyOffer.Statistics> {
    /**
     * selectName returns a position in this list, so index 0 must stay views, 1 follows and 2
     * messages to match fromJson.
     */
    val FIELD_NAMES = listOf("views", "follows", "messages")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.Statistics) {
        writer.name("views")
        IntAdapter.toJson(writer, customScalarAdapters, value.views)
        writer.name("follows")
        IntAdapter.toJson(writer, customScalarAdapters, value.follows)
        writer.name("messages")
        IntAdapter.toJson(writer, customScalarAdapters, value.messages)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.Statistics {
        var views: Int? = null
        var follows: Int? = null
        var messages: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> views = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> follows = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> messages = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All counters use IntAdapter and !!, so an absent counter throws rather than defaulting
        // to zero.
        return MyOffer.Statistics(views!!, follows!!, messages!!)
    }
}
